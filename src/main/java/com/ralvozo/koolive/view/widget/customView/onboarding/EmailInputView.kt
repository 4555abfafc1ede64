/*
 * Onboarding step that collects the email address and the email subscription choice. The field
 * starts from the view model's email, and every edit calls reportAvailability so the host can
 * re-check isAvailable. validateEmail trims and checks the address, stores it in the view model,
 * and updates the validity LiveData that shows or hides the warning. The checkbox writes the
 * subscription status on each click. The context must be a LifecycleOwner.
 */
package com.ralvozo.koolive.view.widget.customView.onboarding

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvozo.koolive.R
import com.ralvozo.koolive.merchant.model.Merchant.EmailSubscribeStatus
import com.ralvozo.koolive.account.AccountViewModel
import com.ralvozo.koolive.util.AppUtils
import com.ralvozo.koolive.view.widget.customView.selectors.CheckBoxView
import com.ralvozo.koolive.view.widget.customView.selectors.SelectorView.SelectorState

class EmailInputView(context: Context, accountViewModel: AccountViewModel, onAvailable: (Boolean) -> Unit) : OnBoardingStepView(context, accountViewModel, onAvailable) {

    private val emailEditor: EditText
    private val emailValid = MutableLiveData<Boolean>()
    private val emailValidLiveData: LiveData<Boolean> = emailValid
    private val emailWarning: TextView

    private val subscribeCheckbox: CheckBoxView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_on_boarding_email, this)

        emailEditor = findViewById(R.id.et_email_editor_email_on_boarding)
        emailWarning = findViewById(R.id.text_email_warning_on_boarding)
        subscribeCheckbox = findViewById(R.id.checkbox_get_info)

        emailValidLiveData.observe(
            context as LifecycleOwner,
            { it ->
                emailWarning.visibility = if (it) View.GONE else View.VISIBLE
            }
        )

        // Set before the TextWatcher is added, so filling in the stored email does not trigger
        // reportAvailability.
        emailEditor.setText(accountViewModel.email)

        emailEditor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every character change, including the setText done by validateEmail.
                reportAvailability()
            }
        })

        // Only the UI starts checked; subscriptionStatus is written only on a click, so until then
        // the view model keeps its prior value.
        subscribeCheckbox.setState(SelectorState.CHECKED)
        subscribeCheckbox.setOnClickListener {
            // Toggles first, then reads the new state, so the status written matches what the box
            // now shows.
            subscribeCheckbox.toggle()
            accountViewModel.subscriptionStatus = if (subscribeCheckbox.getCurrentState() == SelectorState.CHECKED) EmailSubscribeStatus.SUBSCRIBED else EmailSubscribeStatus.UNSUBSCRIBED
        }

        // Starts with the warning hidden before any validation.
        emailValid.value = true
    }

    override fun isAvailable(): Boolean {
        return emailEditor.text.toString().trim() != ""
    }

    fun validateEmail(): Boolean {
        val email = emailEditor.text.toString().trim()
        emailEditor.setText(email)
        emailEditor.setSelection(email.length)
        emailValid.value = AppUtils.isValidEmail(email)
        accountViewModel.email = email
        return emailValid.value ?: false
    }
}
