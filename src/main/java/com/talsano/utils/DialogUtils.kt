package com.talsano.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talsano.R
import com.talsano.ui.activities.loginActivity.LoginActivity

/**
 * Every call builds a new dialog, and nothing stops two from showing at once. pContext needs to be
 * an Activity so the dialog has a window to attach to.
 */
object DialogUtils {

    /**
     * Function to display if internet is not available
     *
     * @param pContext   - Context to show the dialog in.
     */
    fun noInterNetMessage(pContext: Context) {
        val alertDialog = AlertDialog.Builder(pContext).create()
        // Setting Dialog Title
        alertDialog.setTitle(pContext.resources.getString(R.string.noInternetTitle))
        // Not cancellable, so the only way out is the OK button.
        alertDialog.setCancelable(false)
        // Setting Dialog Message
        alertDialog.setMessage(pContext.resources.getString(R.string.checkInternetConnection))
        // Setting Positive "OK" Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, pContext.resources.getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Alert Dialog with Call Back
     *
     * @param pContext- Activity/Fragment context
     * @param mMessage- message of the dialog
     * @param pCallBack- if require transfer data to Activity/Fragment
     */
    fun suretyDialog(pContext: Context, mMessage: String, pTitle: String, pCallBack: CallBack) {
        val alertDialog = AlertDialog.Builder(pContext).create()
        // Setting Dialog Title
        alertDialog.setTitle(pTitle)
        // Back and outside touches are ignored, so one of the two callbacks always runs before the
        // dialog closes.
        alertDialog.setCancelable(false)
        // Setting Dialog Message
        alertDialog.setMessage(mMessage)
        // Setting Positive "Yes" Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, pContext.resources.getString(R.string.yes)) { dialog, _ ->
            pCallBack.onPositiveCallBack()
            dialog.dismiss()
        }

        // Setting Negative "NO" Button
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, pContext.resources.getString(R.string.no)) { dialog, _ ->
            pCallBack.onNegativeCallBack()
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Alert Dialog with Call Back
     * Dialog has only Retry Button
     *
     * @param pContext- Activity/Fragment context
     * @param message- message of the dialog
     * @param pCallBack- if require transfer data to Activity/Fragment
     */
    fun retryDialog(pContext: Context, message: String, pCallBack: CallBack) {
        // Only a positive button is added, so onNegativeCallBack is never called from this dialog.
        val alertDialog = AlertDialog.Builder(pContext).create()
        // Setting Dialog Title
        alertDialog.setTitle(pContext.resources.getString(R.string.alert))
        // Setting Dialog Message
        alertDialog.setCancelable(false)
        alertDialog.setMessage(message)
        // Setting Positive "Retry" Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, pContext.resources.getString(R.string.retry)) { dialog, _ ->
            pCallBack.onPositiveCallBack()
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Display alert dialog title message without call back function
     * @param pContext -Activity Context
     */
    fun alertWithOutCallBack(pContext: Context, pTitle: String, pMessage: String) {

        val alertDialog = AlertDialog.Builder(pContext).create()

        // The OK button is created when the dialog is shown, so its colour is set in the show
        // listener rather than straight after setButton.
        alertDialog.setOnShowListener {
            val btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            btnPositive.setTextColor(ContextCompat.getColor(pContext, R.color.colorPrimary))
        }

        alertDialog.setTitle(pTitle)
        alertDialog.setCancelable(false)
        // Setting Dialog Message
        alertDialog.setMessage(pMessage)
        // Setting OK Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, pContext.resources.getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Display alert dialog title message with call back function
     * @param pContext -Activity Context
     * @param pCallBack - call back function
     */
    fun alertWithCallBack(pContext: Context, pTitle: String, pMessage: String, pCallBack: CallBack) {

        val alertDialog = AlertDialog.Builder(pContext).create()

        // The OK button is coloured in the show listener because it does not exist until the
        // dialog is shown.
        alertDialog.setOnShowListener {
            val btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            btnPositive.setTextColor(ContextCompat.getColor(pContext, R.color.colorPrimary))
        }

        alertDialog.setTitle(pTitle)
        alertDialog.setCancelable(false)
        // Setting Dialog Message
        alertDialog.setMessage(pMessage)
        // Setting OK Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, pContext.resources.getString(R.string.ok)) { dialog, _ ->
            pCallBack.onPositiveCallBack()
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Alert Dialog with Retry Button
     *
     * @param pContext     - Context to show the dialog in
     * @param pTitle       - Error code appended to the title of dialog
     * @param pMessage     - Pass message of dialog
     * @param pCallBack    - Pass call back
     */
    fun retryErrorAlert(pContext: Context, pTitle: String, pMessage: String, pCallBack: CallBack) {
        val alertDialog = AlertDialog.Builder(pContext).create()
        // Setting Dialog Title
        alertDialog.setTitle(pContext.getString(R.string.error_code) + pTitle)
        alertDialog.setCancelable(false)
        // Setting Dialog Message
        alertDialog.setMessage(pMessage)
        // Setting Positive "Retry" Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, pContext.resources.getString(R.string.retry)) { dialog, _ ->
            pCallBack.onPositiveCallBack()
            dialog.dismiss()
        }
        alertDialog.show()
    }


    /**
     * Alert to display session expire
     * @param pContext -Activity Context
     * @param pCallBack - call back function
     */
    fun sessionExpireAlert(pContext: Context, pCallBack: CallBack) {

        val alertDialog = AlertDialog.Builder(pContext).create()

        // The OK button does not exist before the dialog is shown, so its colour is applied here.
        alertDialog.setOnShowListener {
            val btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            btnPositive.setTextColor(ContextCompat.getColor(pContext, R.color.colorPrimary))
        }

        alertDialog.setTitle(pContext.getString(R.string.session_expire_title))
        alertDialog.setCancelable(false)
        // Setting Dialog Message
        alertDialog.setMessage(pContext.getString(R.string.session_expire_message))
        // Setting OK Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, pContext.resources.getString(R.string.ok)) { dialog, _ ->
            pCallBack.onPositiveCallBack()
            dialog.dismiss()

            // Redirect to Login screen
            openLoginActivity(pContext as Activity)
        }
        alertDialog.show()
    }

    /**
     * Display alert with custom positive and negative button texts
     * @param pContext -Activity Context
     * @param pPosBtnText - Text for positive button
     * @param pNegBtnText - Text for negative button
     * @param pCallBack - call back function
     */
    fun runTimeAlert(pContext: Context, pTitle: String, pMessage: String, pPosBtnText: String,
                     pNegBtnText: String, pCallBack: CallBack) {
        val alertDialog = AlertDialog.Builder(pContext).create()
        // Setting Dialog Title
        alertDialog.setTitle(pTitle)
        alertDialog.setCancelable(false)
        // Setting Dialog Message
        alertDialog.setMessage(pMessage)
        // Setting Positive "Yes" Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, pPosBtnText) { dialog, _ ->
            pCallBack.onPositiveCallBack()
            dialog.dismiss()
        }

        // Setting Negative "NO" Button
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, pNegBtnText) { dialog, _ ->
            pCallBack.onNegativeCallBack()
            dialog.dismiss()
        }
        alertDialog.show()
        // The buttons exist only once the dialog is shown, so they are coloured after show().
        // Calling getButton earlier would return null.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(pContext, R.color.colorPrimary))
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(pContext, R.color.colorPrimary))
    }

    /**
     * Display Custom confirmation dialog
     * @param pContext -Activity Context
     * @param pTitle - Title text
     * @param pMessage - Message text
     * @param pPosBtnText - Text for positive button
     * @param pNegBtnText - Text for negative button
     * @param pCallBack - call back function
     */
    fun customConfirmationDialog(pContext: Context, pTitle: String, pMessage: String,
                                 pPosBtnText: String, pNegBtnText: String, pCallBack: CallBack) {
        val alertDialog = Dialog(pContext)
        // Hide the default title
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCancelable(false)
        alertDialog.setContentView(R.layout.custom_dialog_confirmation)
        // These lookups rely on setContentView having run, and the ids must exist in
        // custom_dialog_confirmation.
        val mTvTitle = alertDialog.findViewById<TextView>(R.id.customDialogTitle)
        val mTvMessage = alertDialog.findViewById<TextView>(R.id.customDialogMessage)
        val mBtnYes = alertDialog.findViewById<Button>(R.id.cutomDialogBtnYes)
        val mBtnNo = alertDialog.findViewById<TextView>(R.id.cutomDialogBtnNo)

        mTvTitle.text = pTitle
        mTvMessage.text = pMessage
        mBtnYes.text = pPosBtnText
        mBtnNo.text = pNegBtnText

        // The callback runs before dismiss, and setCancelable(false) keeps these two buttons as
        // the only way to close it.
        mBtnYes.setOnClickListener {
            pCallBack.onPositiveCallBack()
            alertDialog.dismiss()
        }
        mBtnNo.setOnClickListener {

            pCallBack.onNegativeCallBack()
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Display dialog asking for a question id
     * @param pContext -Activity Context
     * @param pCallBack - call back function
     */
    fun dialogGetQuestionId(pContext: Context, pCallBack: QuestionIdCallBack) {
        val alertDialog = Dialog(pContext)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Unlike the alert dialogs this one can be cancelled with back or an outside touch. No
        // callback runs then, so the caller gets no question id.
        alertDialog.setCancelable(true)
        alertDialog.setContentView(R.layout.dialog_get_question_id)

        val mEdtQuestionId: EditText = alertDialog.findViewById(R.id.editTextQuestionId)
        val mBtnOpen: Button = alertDialog.findViewById(R.id.btnOpen)

        mBtnOpen.setOnClickListener {
            // The empty check must come first: TextUtils.isDigitsOnly returns true for an empty
            // string, and toInt would then throw.
            if (mEdtQuestionId.text.isEmpty()) {
                mEdtQuestionId.error = pContext.getString(R.string.require_field)
            } else if (!TextUtils.isDigitsOnly(mEdtQuestionId.text) || mEdtQuestionId.text.toString().toIntOrNull() == null) {
                mEdtQuestionId.error = pContext.getString(R.string.invalid_input)
            } else {
                // Digits only means no sign, so the value is never negative. A digit string above
                // 2147483647 is reported as invalid input above.
                pCallBack.onGetQuestionId(mEdtQuestionId.text.toString().toInt())

                alertDialog.dismiss()
            }
        }

        alertDialog.show()

    }

    /**
     * Display dialog asking for the e-mail to reset the pin
     * @param pContext -Activity Context
     * @param pCallBack - call back function
     */
    fun dialogResetPin(pContext: Context, pCallBack: StringReturn) {
        val alertDialog = Dialog(pContext)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cancellable, so closing it without sending invokes no callback.
        alertDialog.setCancelable(true)
        alertDialog.setContentView(R.layout.dialog_reset_pin)

        val mEdtEmail: EditText = alertDialog.findViewById(R.id.editTextEmail)
        val mBtnSendEmail: Button = alertDialog.findViewById(R.id.btnSendEmail)

        mBtnSendEmail.setOnClickListener {

            // An empty field is reported as required before the address format is checked.
            if (mEdtEmail.text.isEmpty()) {
                mEdtEmail.error = pContext.getString(R.string.require_field)
            } else if (!mEdtEmail.isValidEmail()) {
                mEdtEmail.error = pContext.getString(R.string.invalid_email)
            } else {
                // The dialog stays open until the callback has the address, and it closes only on
                // valid input.
                pCallBack.onStringReturned(mEdtEmail.text.toString())

                alertDialog.dismiss()
            }
        }

        alertDialog.show()

    }

    /**
     * Called only with a non-empty, digits-only entry that has been parsed to Int.
     */
    interface QuestionIdCallBack {
        fun onGetQuestionId(questionId: Int)

    }

    /**
     * Called only after the field is non-empty and passes isValidEmail.
     */
    interface StringReturn {
        fun onStringReturned(string: String)

    }

    /**
     * Both methods must be implemented even for single-button dialogs. retryDialog,
     * alertWithCallBack, retryErrorAlert and sessionExpireAlert only ever call onPositiveCallBack.
     */
    interface CallBack {

        // Call back for positive button
        fun onPositiveCallBack()

        // Call back for negative button
        fun onNegativeCallBack()

    }

    /**
     * Redirect to Login screen
     */
    private fun openLoginActivity(pContext: Activity) {
        // CLEAR_TOP with NEW_TASK starts login over the existing screens. The current activity is
        // then finished so back does not return to the expired session.
        ActivityUtils.startNewActivity(pContext, LoginActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        pContext.finish()
    }
}
