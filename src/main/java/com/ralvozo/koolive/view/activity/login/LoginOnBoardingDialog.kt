/*
 * Runs a multi-step onboarding dialog for the account in AccountViewModel. The steps are greeting,
 * region and currency, email, and finish. One LiveData step value drives the screen: each change
 * puts the matching step view into the content frame and updates the title, the bottom controller,
 * the next button label and the progress tracker. Step views report whether their input is valid
 * through callbacks that enable or grey out the next button. The email step does not advance by
 * itself: it submits a Merchant, and the merchant observer moves to FINISH once the saved merchant
 * has a currency.
 */
package com.ralvozo.koolive.view.activity.login

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvozo.koolive.KooLive
import com.ralvozo.koolive.R
import com.ralvozo.koolive.account.AccountViewModel
import com.ralvozo.koolive.api.ApiStatus
import com.ralvozo.koolive.dialog.BaseDialog
import com.ralvozo.koolive.merchant.model.Merchant
import com.ralvozo.koolive.util.AppUtils
import com.ralvozo.koolive.util.DisplayUtil
import com.ralvozo.koolive.view.widget.customView.progress.ProgressTrackerAdapter
import com.ralvozo.koolive.view.widget.customView.onboarding.CountryCurrencyView
import com.ralvozo.koolive.view.widget.customView.onboarding.EmailInputView
import com.ralvozo.koolive.view.widget.customView.onboarding.OnBoardingFinishView
import com.ralvozo.koolive.view.widget.customView.onboarding.OnBoardingGreetingView
import com.ralvozo.koolive.view.widget.customView.onboarding.OnBoardingStepView

/**
 * The constructor context must be an Activity that implements LifecycleOwner, because observeData
 * casts it to both.
 */
class LoginOnBoardingDialog(
    context: Context,
    private val accountViewModel: AccountViewModel,
    private val onFinish: () -> Unit
) : BaseDialog(
    context,
    R.layout.dialog_on_boarding,
    false
) {
    /**
     * The three callbacks are, in order, a validity report, a request to advance and a request to
     * end onboarding, which logs out.
     */
    private val greetingView = OnBoardingGreetingView(
        context,
        accountViewModel,
        {
            updateNextButton(it)
        },
        {
            goNext()
        },
        {
            finishOnBoarding()
        }
    )
    private val emailView =
        EmailInputView(context, accountViewModel, onAvailable = { updateNextButton(it) })
    private val currencyView = CountryCurrencyView(
        context,
        accountViewModel,
        onAvailable = {
            updateNextButton(it)
        }
    )
    private val finishView = OnBoardingFinishView(context, accountViewModel, {
        updateNextButton(it)
    }, {
        goNext()
    })
    private val prevButton: TextView = findViewById(R.id.btn_previous_step)
    private val stepTracker: RecyclerView = findViewById(R.id.recycler_on_boarding_tracker)
    private val nextButton: TextView = findViewById(R.id.btn_next_step)
    private val controller: ConstraintLayout = findViewById(R.id.constraint_controller_on_board)
    private val stepAdapter = ProgressTrackerAdapter(2)
    private val contentFrame: FrameLayout = findViewById(R.id.frame_on_boarding_dialog)
    /**
     * Private mutable source of the step. Every assignment, even of the same step, re-runs the
     * step observer and rebuilds the frame.
     */
    private val currentStep: MutableLiveData<OnBoardingStep> = MutableLiveData()
    private val currentStepLive: LiveData<OnBoardingStep> = currentStep

    /**
     * observeData registers its observers before the first step is set, so the GREETING assignment
     * is what first renders the dialog.
     */
    init {
        setupTracker(context)
        bindClicks()
        observeData(context)
        currentStep.value = OnBoardingStep.GREETING
    }

    private fun viewForStep(targetedStep: OnBoardingStep) = when (targetedStep) {
        OnBoardingStep.GREETING -> greetingView
        OnBoardingStep.CURRENCY -> currencyView
        OnBoardingStep.EMAIL -> emailView
        OnBoardingStep.FINISH -> finishView
    }

    /**
     * greetingView is added here directly. The step observer later clears the frame and re-adds
     * the view for the current step.
     */
    private fun setupTracker(context: Context) {
        with(contentFrame) {
            addView(greetingView)
        }
        with(stepTracker) {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = stepAdapter
        }
    }

    private fun finishOnBoarding() {
        accountViewModel.logout()
    }

    /**
     * previous() returns GREETING for GREETING, so pressing previous on the first step only
     * re-renders the greeting.
     */
    private fun goPrevious() {
        currentStep.value = currentStep.value?.previous()
    }

    /**
     * Each step has its own rule for advancing. CURRENCY moves on only if currencyView saves and
     * validates. EMAIL never moves here; it submits the account and relies on the merchant
     * observer. FINISH hands control to onFinish. A null step does nothing.
     */
    private fun goNext() {
        when (currentStep.value) {
            OnBoardingStep.GREETING -> {
                currentStep.value = currentStep.value!!.next()
            }

            OnBoardingStep.CURRENCY -> {
                if (currencyView.saveAndValidate()) {
                    currentStep.value = currentStep.value!!.next()
                }
            }

            OnBoardingStep.EMAIL -> {
                if (emailView.validateEmail()) {
                    submitAccount()
                }
            }

            OnBoardingStep.FINISH -> {
                onFinish()
            }

            else -> {}
        }
    }

    private fun updateNextButton(valid: Boolean) {
        with(nextButton) {
            isEnabled = valid
            setTextColor(
                KooLive.appContext.getColor(
                    if (valid) R.color.purple_733cf0 else R.color.gray_758899
                )
            )
        }
    }

    /**
     * The result is not read here. The move to FINISH comes from the merchant observer in
     * observeData.
     */
    private fun submitAccount() {
        accountViewModel.updateMerchant(
            Merchant(
                accountViewModel.email, "", accountViewModel.countryCode, "",
                Merchant.Language.factory.fromLocale(accountViewModel.locale),
                accountViewModel.currency, accountViewModel.subscriptionStatus
            )
        )
    }

    private fun observeData(context: Context) {
        with(context as LifecycleOwner) {
            // Each step change sets the title, replaces the frame's content with that step's view,
            // and asks it to report availability so the next button matches it. It then applies
            // the controller, label and tracker state.
            currentStepLive.observe(this) { step ->
                val titleText: TextView = findViewById(R.id.text_title_on_boarding_dialog)
                titleText.text = step.title
                val targetView: OnBoardingStepView = viewForStep(step)
                contentFrame.removeAllViews()
                with(contentFrame) {
                    addView(targetView)
                }
                targetView.reportAvailability()
                applyStep(step)
            }
            // Any status other than INIT restarts LoginActivity as a new task, clearing the
            // current one; the dialog is dismissed then, and not on the initial INIT.
            accountViewModel.status.observe(this) { status ->
                val activity = context as Activity
                if (status != ApiStatus.INIT) {
                    with(Intent(activity, LoginActivity::class.java)) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(this)
                        activity.finish()
                    }
                    dismiss()
                }
            }
            // Advances only while on EMAIL. A merchant update seen on any other step, or one whose
            // currency is still NONE, is ignored.
            accountViewModel.merchant.observe(this) {
                if (it.currency != Merchant.Currency.NONE &&
                    currentStep.value == OnBoardingStep.EMAIL
                ) {
                    currentStep.value = currentStep.value!!.next()
                }
            }
        }
    }

    private fun bindClicks() {
        with(prevButton) {
            setOnClickListener {
                goPrevious()
            }
        }
        with(nextButton) {
            setOnClickListener {
                goNext()
            }
        }
    }

    /**
     * Example: CURRENCY shows the controller with a next label and progress 0. EMAIL shows it with
     * a done label and progress 1. GREETING and FINISH hide it, so navigation there comes from
     * their views' own callbacks.
     */
    private fun applyStep(step: OnBoardingStep) {
        controller.visibility = when (step) {
            OnBoardingStep.GREETING -> View.GONE
            OnBoardingStep.FINISH -> View.GONE
            else -> View.VISIBLE
        }
        nextButton.text = if (step != OnBoardingStep.EMAIL) {
            KooLive.appContext.getString(
                R.string.login_onboarding_navigation_next
            )
        } else {
            KooLive.appContext.getString(
                R.string.global_done
            )
        }
        stepAdapter.updateProgress(
            if (step == OnBoardingStep.EMAIL) {
                1
            } else {
                0
            }
        )
    }

    /**
     * Declaration order differs from the flow, so ordinals must not be used for navigation. next()
     * and previous() define GREETING, CURRENCY, EMAIL, FINISH and stay put at both ends.
     */
    enum class OnBoardingStep {
        GREETING,
        EMAIL,
        CURRENCY,
        FINISH,
        ;

        fun next(): OnBoardingStep {
            return when (this) {
                GREETING -> CURRENCY
                CURRENCY -> EMAIL
                EMAIL -> FINISH
                FINISH -> FINISH
            }
        }

        fun previous(): OnBoardingStep {
            return when (this) {
                GREETING -> GREETING
                CURRENCY -> GREETING
                EMAIL -> CURRENCY
                FINISH -> EMAIL
            }
        }

        val title: String
            get() {
                val context = KooLive.appContext
                return when (this) {
                    GREETING -> context.getString(R.string.login_onboarding_welcome_title)
                    EMAIL -> context.getString(R.string.login_onboarding_email_title)
                    CURRENCY -> context.getString(R.string.login_onboarding_regionandcurrency_title)
                    FINISH -> context.getString(R.string.login_onboarding_congratulations_title)
                }
            }
    }

    /**
     * super.onBackPressed runs first in every case. On GREETING, back is forwarded to the Activity
     * under the dialog's theme wrapper. On FINISH it completes onboarding. On the middle steps it
     * acts like the previous button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        when (currentStep.value) {
            OnBoardingStep.GREETING -> (context as ContextThemeWrapper).baseContext.let {
                (it as Activity).onBackPressed()
                return
            }

            OnBoardingStep.FINISH -> {
                onFinish()
                return
            }

            else -> {}
        }
        goPrevious()
    }

    /**
     * The dialog's own context is a wrapper whose base context must be the Activity. The keyboard
     * listener switches immersive mode on for this window in its first callback and off in its
     * second, and it is registered again on every show.
     */
    override fun show() {
        with((context as ContextWrapper).baseContext as Activity) {
            AppUtils.setKeyboardListener(this,
                {
                    DisplayUtil.setImmersiveMode(this@LoginOnBoardingDialog.window, true)
                },
                {
                    DisplayUtil.setImmersiveMode(this@LoginOnBoardingDialog.window, false)
                })
        }
        super.show()
    }
}
