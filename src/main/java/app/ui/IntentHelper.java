/*
 * Opens a URI in an app picked from a list of packages, or in a browser when none of them is
 * installed. showPackageChooser builds a launch intent for each installed package. showOrFallback
 * swaps in explicit VIEW intents for the browser activities when that list is empty and the URI is
 * a web URL. showIntentChooser then starts a single intent directly or shows a system chooser for
 * several. Every launch goes through startActivitySafely, which reports the outcome through the
 * optional onSucceeded and onFailed callbacks.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import util.UriUtils;

public abstract class IntentHelper {
   /**
    * Resolves activities for the intent, limited to those with the default category, and keeps the
    * ones the filter accepts. It turns each into an explicit VIEW intent naming its package and
    * activity, carrying the query intent's data and extras. For example, three matches with one
    * rejected give two intents, in resolution order.
    */
   private static final List queryViewIntents(PackageManager packageManager, Intent intent, Function1 filterFunction) {
      Iterable<ResolveInfo> viewableActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      Intrinsics.checkNotNullExpressionValue(viewableActivities, "queryIntentActivities(...)");
      ArrayList activities = new ArrayList();
      Iterator iterator = viewableActivities.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if ((Boolean)filterFunction.invoke(element)) {
            activities.add(element);
         }
      }

      Collection viewIntents = new ArrayList(CollectionsKt.collectionSizeOrDefault(activities, 10));
      Iterator activityIterator = activities.iterator();

      while(activityIterator.hasNext()) {
         Object item = activityIterator.next();
         ResolveInfo activity = (ResolveInfo)item;
         Intent activityIntent = new Intent("android.intent.action.VIEW");
         ActivityInfo activityInfo = activity.activityInfo;
         activityIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
         activityIntent.setData(intent.getData());
         addExtras(activityIntent, intent.getExtras());
         viewIntents.add(activityIntent);
      }

      return (List)viewIntents;
   }

   private static final List getBrowserIntents(Context context, Uri uri) {
      PackageManager packageManager = context.getPackageManager();
      Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
      // Queries with an https-scheme VIEW intent, so browsers are found whatever the target URI
      // is, then puts the real URI on each resulting intent.
      List intents = queryViewIntents(packageManager, new Intent("android.intent.action.VIEW", Uri.fromParts("https", "", null)), info -> alwaysTrue((ResolveInfo)info));
      Iterator iterator = intents.iterator();

      while(iterator.hasNext()) {
         Intent browserIntent = (Intent)iterator.next();
         browserIntent.setData(uri);
      }

      return intents;
   }

   private static final boolean alwaysTrue(ResolveInfo it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return true;
   }

   private static final List createLaunchIntents(PackageManager packageManager, Uri uri, List packagesToInclude, Bundle extras, Integer flags) {
      ArrayList launchIntents = new ArrayList();
      Iterator iterator = packagesToInclude.iterator();

      while(iterator.hasNext()) {
         String packageName = (String)iterator.next();
         // Packages without a launchable activity return null here and are skipped, so the result
         // keeps the input order minus those packages; for example, [a, b, c] with b missing gives
         // intents for a and c.
         Intent preferredIntent = packageManager.getLaunchIntentForPackage(packageName);
         if (preferredIntent != null) {
            preferredIntent.setData(uri);
            addExtras(preferredIntent, extras);

            // Flags are added to the launch intent's own flags, and only when given.
            if (flags != null) {
               preferredIntent.addFlags(flags);
            }
         } else {
            preferredIntent = null;
         }

         if (preferredIntent != null) {
            launchIntents.add(preferredIntent);
         }
      }

      return launchIntents;
   }

   public static final void showPackageChooser(Context context, String title, List packagesToInclude, Uri uri, Bundle extras, Integer flags, Function0 onSucceeded, Function0 onFailed) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(packagesToInclude, "packagesToInclude");
      Intrinsics.checkNotNullParameter(uri, "uri");
      PackageManager packageManager = context.getPackageManager();
      Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
      showOrFallback(context, title, createLaunchIntents(packageManager, uri, packagesToInclude, extras, flags), uri, onSucceeded, onFailed);
   }

   /**
    * Each set bit in mask drops the matching argument to null: 8 extras, 16 flags, 32
    * onSucceeded, 64 onFailed.
    */
   public static void showPackageChooser$default(Context context, String title, List packagesToInclude, Uri uri, Bundle extras, Integer flags, Function0 onSucceeded, Function0 onFailed, int mask, Object marker) {
      if ((mask & 8) != 0) {
         extras = null;
      }

      if ((mask & 16) != 0) {
         flags = null;
      }

      if ((mask & 32) != 0) {
         onSucceeded = null;
      }

      if ((mask & 64) != 0) {
         onFailed = null;
      }

      showPackageChooser(context, title, packagesToInclude, uri, extras, flags, onSucceeded, onFailed);
   }

   /**
    * Returns null when there are no extras; callers ignore the result, so only the change to
    * intent matters.
    */
   private static final Intent addExtras(Intent intent, Bundle extras) {
      return extras != null ? intent.putExtras(extras) : null;
   }

   private static final void showOrFallback(Context context, String title, List intents, Uri uri, Function0 onSucceeded, Function0 onFailed) {
      // The browser fallback applies only when no package intent exists and the URI is a web URL.
      // An empty list for any other URI goes on to showIntentChooser, which calls onFailed.
      showIntentChooser(context, title, intents.isEmpty() && UriUtils.isWebUrl(uri) ? getBrowserIntents(context, uri) : intents, onSucceeded, onFailed);
   }

   public static final void showIntentChooser(Context context, String title, List intents, Function0 onSucceeded, Function0 onFailed) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(intents, "intents");
      if (intents.isEmpty()) {
         if (onFailed != null) {
            onFailed.invoke();
         }

      } else {
         Intent launchIntent;
         if (intents.size() == 1) {
            launchIntent = (Intent)CollectionsKt.first(intents);
            startActivitySafely(context, launchIntent, onSucceeded, onFailed);
         } else {
            // With several intents, the first becomes the chooser's target and the rest go in
            // EXTRA_INITIAL_INTENTS, which the chooser shows ahead of its own matches; for
            // example, four intents give one target plus three initial intents.
            Intent initialIntent = (Intent)CollectionsKt.first(intents);
            launchIntent = Intent.createChooser(initialIntent, title);
            launchIntent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[])((Intent[])CollectionsKt.drop(intents, 1).toArray(new Intent[0])));
            Intrinsics.checkNotNull(launchIntent);
            startActivitySafely(context, launchIntent, onSucceeded, onFailed);
         }
      }
   }

   private static final void startActivitySafely(Context context, Intent intent, Function0 onSucceeded, Function0 onFailed) {
      // Any exception from startActivity, such as no activity to handle the intent, is logged and
      // routed to onFailed. onSucceeded runs only after startActivity returns normally, and either
      // callback may be null.
      try {
         context.startActivity(intent);
         if (onSucceeded == null) {
            return;
         }
      } catch (Exception e) {
         Logger.INSTANCE.error(e, "Failed to open activity for Intent");
         if (onFailed != null) {
            onFailed.invoke();
         }

         return;
      }

      onSucceeded.invoke();
   }
}
