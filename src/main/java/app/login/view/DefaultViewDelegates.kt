/*
 * Bundles toast, snackbar, content-message and error delegates for BaseViewDelegates. By default
 * the content-message and error delegates are built on the same snackbar delegate, and the error
 * delegate on the same toast delegate, so each kind is one shared instance.
 */
package app.login.view

import viewdelegate.BaseViewDelegates
import snackbar.SnackbarViewDelegate
import toast.ToastViewDelegate
import contentmessage.ContentMessageViewDelegate
import errorview.ErrorViewDelegate

class DefaultViewDelegates constructor(
    toastViewDelegate: ToastViewDelegate = ToastViewDelegate(),
    snackbarViewDelegate: SnackbarViewDelegate = SnackbarViewDelegate(),
    contentMessageViewDelegate: ContentMessageViewDelegate = ContentMessageViewDelegate(snackbarViewDelegate),
    errorViewDelegate: ErrorViewDelegate = ErrorViewDelegate(snackbarViewDelegate, toastViewDelegate)
) : BaseViewDelegates(
    toastViewDelegate,
    snackbarViewDelegate,
    contentMessageViewDelegate,
    errorViewDelegate
)
