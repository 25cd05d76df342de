/*
 * The lookup returns its result directly and throws either the HTTP exception type or an
 * IOException, so callers must handle both.
 */
package deskaccount;

import com.zalvalin.auth.account.application.desk.DeskAccountResponseData;
import com.zalvalin.data.api.network.TeamworkHttpException;

import java.io.IOException;

/**
 * Loads the help-desk user of an access token from an installation.
 */
public interface DeskAccountSource extends notifications.NotificationsStore {
    DeskAccountResponseData fetchDeskAccount(String baseUrl, String accessToken) throws TeamworkHttpException, IOException;
}
