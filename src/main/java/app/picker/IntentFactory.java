/*
 * Builds intents for choosing images. One asks a camera app to write a capture to a given Uri. The
 * other picks an openable document of a MIME type, and switches to GET_CONTENT when no activity on
 * the device handles OPEN_DOCUMENT for that type.
 */
package app.picker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IntentFactory {
    public static final IntentFactory instance = new IntentFactory();

    private IntentFactory() {
    }

    public final Intent createCameraIntent(Uri imageUri) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // "output" is the extra key the capture action reads for where to store the picture.
        intent.putExtra("output", imageUri);
        return intent;
    }

    // Falls back to any MIME type when bit 2 of the mask marks the argument as omitted.
    public static Intent createDocumentIntent$default(IntentFactory factory, Context context, String mimeType, int defaultsMask, Object marker) {
        return factory.createDocumentIntent(context, (defaultsMask & 2) != 0 ? "*/*" : mimeType);
    }

    public final Intent createDocumentIntent(Context context, String mimeType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.OPEN_DOCUMENT");
        // The persistable and read grants let access to the picked document be kept.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(mimeType);
        // An empty query result means nothing can open documents of this type. The action then
        // changes to GET_CONTENT, keeping the type, category and grant flags already set.
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        Intrinsics.checkNotNullExpressionValue(resolveInfo, "queryIntentActivities(...)");
        if (resolveInfo.isEmpty()) {
            intent.setAction("android.intent.action.GET_CONTENT");
        }
        return intent;
    }
}
