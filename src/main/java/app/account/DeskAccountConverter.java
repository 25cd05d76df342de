/*
 * Turns a raw account response into two shapes: an account-data model and a full account entity
 * tied to an installation. The constructor hands the account-data class, the parser factory and
 * the serializer to the superclass. The two overrides take an untyped response, cast it to the
 * response-data type and delegate to the public builders. toDeskAccountData copies dates,
 * localization, permission flags and edit preferences, while buildTeamworkAccount merges
 * installation settings with user details from the response.
 */
package app.account;

import com.zalvalin.auth.account.application.desk.DeskAccountResponseData;
import com.zalvalin.launchpad.entity.account.TeamworkAccount;
import com.zalvalin.launchpad.entity.account.TeamworkAccountBuilder;
import com.zalvalin.launchpad.entity.account.application.desk.DeskAccountData;
import com.zalvalin.launchpad.entity.account.application.desk.DeskLocalizationSettings;
import com.zalvalin.launchpad.entity.account.application.desk.DeskUserPermissions;
import com.zalvalin.launchpad.entity.account.application.desk.DeskUserPreferences;
import com.zalvalin.launchpad.entity.account.login.appflow.Installation;
import com.zalvalin.launchpad.entity.account.model.TeamworkAccountConfig;
import com.zalvalin.launchpad.entity.account.model.TeamworkAccountPermissions;
import com.zalvalin.launchpad.entity.account.model.TeamworkUserBaseInfo;
import com.zalvalin.launchpad.entity.account.model.TeamworkUserCompany;

import java.util.Date;

import app.launchpad.auth.AccountDataSerializer;
import dates.DateFormatter;
import accountdata.AccountModel;
import parsing.ParserFactory;
import parsing.ResponseSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class DeskAccountConverter extends AccountDataSerializer {
    public DeskAccountConverter(ParserFactory parserFactory, ResponseSerializer responseSerializer) {
        // Java requires super(...) to run first, so the parameter null checks come after the
        // superclass has already received the arguments.
        super(DeskAccountDataClass.getDeskAccountDataClass(), parserFactory, responseSerializer);
        Intrinsics.checkNotNullParameter(parserFactory, "parserFactory");
        Intrinsics.checkNotNullParameter(responseSerializer, "responseSerializer");
    }

    /**
     * Any response that is not the response-data type throws ClassCastException. A null passes the
     * cast and then fails the null check in toDeskAccountData.
     */
    @Override
    public AccountModel parseAccountData(Object response) {
        return toDeskAccountData((DeskAccountResponseData) response);
    }

    /**
     * Unlike parseAccountData, this needs the installation, whose id, name, endpoint and region go
     * into the account config.
     */
    @Override
    public TeamworkAccount createAccount(Installation installation, Object response) {
        // Same cast rule as parseAccountData: any other response type throws ClassCastException.
        return buildTeamworkAccount(installation, (DeskAccountResponseData) response);
    }

    /**
     * Returns a new data object on each call. Nothing in the response is validated beyond the null
     * check.
     */
    public DeskAccountData toDeskAccountData(DeskAccountResponseData response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Only the last-authenticated value is wrapped in a Date and formatted; the created and
        // updated values are passed through as the response holds them.
        String dateLastAuthenticated = DateFormatter.format(new Date(response.getDateLastAuthenticated()));

        // The seven permission flags are positional booleans in the order the response getters
        // appear here. Swapping two of them would still compile but would mix up the permissions.
        return new DeskAccountData(response.getCreatedAt(), dateLastAuthenticated, response.getUpdatedAt(), new DeskLocalizationSettings(response.getDateFormatId(), response.getTimeFormatId(), response.getTimezoneReference(), response.getLanguage()), new DeskUserPermissions(response.isAdmin(), response.isAppOwner(), response.isMemberOfOwnerCompany(), response.isPartTime(), response.isDeskAdmin(), response.getCanAddProjects(), response.getCanManagePeople()), new DeskUserPreferences(response.getEditMethod()));
    }

    public TeamworkAccount buildTeamworkAccount(Installation installation, DeskAccountResponseData response) {
        Intrinsics.checkNotNullParameter(installation, "installation");
        Intrinsics.checkNotNullParameter(response, "response");

        TeamworkAccountConfig teamworkAccountConfig = new TeamworkAccountConfig(installation.getId(), installation.getName(), installation.getBaseEndpointUrl(), installation.getRegion());
        // Admin comes from the response and chat comes from the installation; the last two flags
        // are always true.
        TeamworkAccountPermissions permissions = new TeamworkAccountPermissions(response.isAdmin(), installation.isChatEnabled(), true, true);
        // The display name is the first name, a space, then the last name; for example, "Ann" and
        // "Lee" give "Ann Lee". Under Java string concatenation, a null part appears as the text
        // "null".
        TeamworkUserBaseInfo teamworkUserBaseInfo = new TeamworkUserBaseInfo.Builder()
                .email(response.getEmail())
                .displayName(response.getFirstName() + " " + response.getLastName())
                .avatarUrl(response.getAvatarURL())
                .firstName(response.getFirstName())
                .lastName(response.getLastName())
                .jobTitle(response.getJobTitle())
                .build();
        Intrinsics.checkNotNullExpressionValue(teamworkUserBaseInfo, "build(...)");
        TeamworkUserCompany teamworkUserCompany = new TeamworkUserCompany(response.getCompanyId(), "TODO", true);

        // The account id is the id taken from the response.
        TeamworkAccount account = new TeamworkAccountBuilder()
                .id(response.getId())
                .config(teamworkAccountConfig)
                .permissions(permissions)
                .userInfo(teamworkUserBaseInfo)
                .company(teamworkUserCompany)
                .build();
        Intrinsics.checkNotNullExpressionValue(account, "with(...)");

        return account;
    }
}
