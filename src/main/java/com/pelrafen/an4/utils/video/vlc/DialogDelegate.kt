/*
 * Implements LibVLC's dialog callbacks by logging each dialog's title and text. Only question
 * dialogs are answered, by dismissing them at once, so they do not wait for user input. Progress
 * updates are ignored. A single object serves every LibVLC instance that LibVlcProvider creates.
 */
package com.pelrafen.an4.utils.video.vlc

import org.videolan.libvlc.Dialog
import timber.log.Timber

object DialogDelegate : Dialog.Callbacks {

    override fun onDisplay(errorMessage: Dialog.ErrorMessage?) {
        Timber.i("VLC DIALOG ErrorMessage >>\n${errorMessage?.title} ${errorMessage?.text}")
    }

    override fun onDisplay(loginDialog: Dialog.LoginDialog?) {
        Timber.i("VLC DIALOG LoginDialog >>\n${loginDialog?.title} ${loginDialog?.text}")
    }

    override fun onDisplay(questionDialog: Dialog.QuestionDialog?) {
        Timber.i("VLC DIALOG QuestionDialog >>\n${questionDialog?.title} ${questionDialog?.text}")
        // A question dialog is dismissed at once instead of waiting for an answer that no user
        // interface will give.
        questionDialog?.dismiss()
    }

    override fun onDisplay(progressDialog: Dialog.ProgressDialog?) {
        Timber.i("VLC DIALOG ProgressDialog >>\n${progressDialog?.title}" +
                " ${progressDialog?.text} ${progressDialog?.position}")
    }

    override fun onCanceled(dialog: Dialog?) {
        Timber.i("VLC DIALOG onCanceled")
    }

    override fun onProgressUpdate(progressDialog: Dialog.ProgressDialog?) {
    }
}
