/*
 * Shows the signed-in user's account screen and routes its menu actions: copying the user id,
 * changing language, opening help and contact links, showing terms, and logging out. Stored
 * preference values fill the name and photo at once; the view model's userInfo later replaces them
 * once fetchUser delivers. Observers on the view model drive the loading dialog, error toasts and
 * leaving for the login screen. Both logout and language change end by starting LoginActivity and
 * finishing the host activity.
 */
package com.ralvozo.koolive.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralvozo.koolive.KooLive
import com.ralvozo.koolive.R
import com.ralvozo.koolive.analytics.FirebaseLoginLogger
import com.ralvozo.koolive.api.ApiStatus
import com.ralvozo.koolive.merchant.model.Merchant
import com.ralvozo.koolive.util.DisplayUtil
import com.ralvozo.koolive.prefs.PrefStore
import com.ralvozo.koolive.view.activity.login.LoginActivity
import com.ralvozo.koolive.ui.base.MainViewModelFragment
import com.ralvozo.koolive.dialog.Language
import com.ralvozo.koolive.dialog.TermsAndPrivacyDialog
import com.ralvozo.koolive.ui.common.dialog.basic.GeneralDialog
import com.ralvozo.koolive.dialog.language.LanguageDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AccountFragment : MainViewModelFragment() {

    /**
     * Created on first access, so the logger and context are set before any view model call. The
     * error observers use the fragment's own lifecycle, not the view's, so they are added once per
     * fragment instance and survive view recreation.
     */
    private val viewModel: AccountViewModel by lazy {
        getViewModel<AccountViewModel>().apply {
            eventLogger = FirebaseLoginLogger.INSTANCE
            appContext = KooLive.appContext
            errorMessage.observe(this@AccountFragment, Observer {
                showToast(it)
            })
            internetErrorMessage.observe(this@AccountFragment, Observer {
                showError(it)
            })
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
    }

    override fun setupViews() {
        // SUCCESS and ERROR both lead to login, so a failed logout still leaves the screen; any
        // call that sets status to either value has the same effect.
        viewModel.status.observe(viewLifecycleOwner, Observer {
            when(it) {
                ApiStatus.SUCCESS,
                ApiStatus.ERROR -> {
                    navigateToLogin()
                }
                else -> {}
            }
        })

        viewModel.userInfo.observe(viewLifecycleOwner, Observer {
            // The views are looked up on the host activity, and nothing is written if the fragment
            // is detached. The fetched name and photo replace the preference values shown in
            // onViewCreated.
            activity?.run {
                findViewById<TextView>(R.id.text_user_name_account_fragment).text = it.name
                Glide.with(this)
                    .load(it.photoUrl)
                    .placeholder(R.drawable.ic_logo_circle)
                    .circleCrop()
                    .transform(CenterCrop(), RoundedCorners(100))
                    .into(findViewById<ImageView>(R.id.img_user_photo_account_fragment))
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // Any value other than true, including null, dismisses the dialog.
            when (it) {
                true -> {
                    showContentLoadingDialog()
                }
                else -> {
                    dismissContentLoadingDialog()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init view
        view.findViewById<TextView>(R.id.text_user_name_account_fragment).text = PrefStore.kooLivePrefs.userName

        // Loads the stored photo URL into the photo view until the fetched photo URL replaces
        // it; the placeholder shows while loading or if the load fails.
        Glide.with(this)
            .load(PrefStore.kooLivePrefs.userPhotoUrl)
            .placeholder(R.drawable.ic_logo_circle)
            .circleCrop()
            .transform(CenterCrop(), RoundedCorners(100))
            .into(view.findViewById<ImageView>(R.id.img_user_photo_account_fragment))

        activity?.let { fragmentActivity ->
            fragmentActivity.findViewById<View>(R.id.text_copy_id_account_fragment).setOnClickListener {
                // Each listener asks the same DisplayUtil.instance with 500, so any timing state
                // it keeps is shared across all the buttons on this screen.
                if (DisplayUtil.instance.isIntervalElapsed(500)) {
                    val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // If userInfo has no value yet, the clip text is null, and the confirmation
                    // toast still shows.
                    val clip = ClipData.newPlainText("note_copy", this@AccountFragment.viewModel.userInfo.value?.id)
                    clipboard.setPrimaryClip(clip)
                    DisplayUtil.instance.showToast(requireActivity(), getString(R.string.account_button_useridcopy_toast))
                }
            }

            fragmentActivity.findViewById<View>(R.id.linear_language_account_fragment).setOnClickListener {
                if (DisplayUtil.instance.isIntervalElapsed(500)) {
                    // The dialog reports the chosen Language through the callback, which restarts
                    // the app flow in changeLanguage.
                    LanguageDialog(fragmentActivity, viewModel) { language: Language -> changeLanguage(language) }.show()
                }
            }

            fragmentActivity.findViewById<View>(R.id.linear_help_account_fragment).setOnClickListener {
                if (DisplayUtil.instance.isIntervalElapsed(500)) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://app.getbeamer.com/sampleapp/en")
                    }
                    startActivity(intent)
                }
            }

            fragmentActivity.findViewById<View>(R.id.linear_terms_account_fragment).setOnClickListener {
                if (DisplayUtil.instance.isIntervalElapsed(500)) {
                    TermsAndPrivacyDialog(fragmentActivity).show()
                }
            }

            fragmentActivity.findViewById<View>(R.id.linear_contact_us_account_fragment).setOnClickListener {
                if (DisplayUtil.instance.isIntervalElapsed(500)) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("http://m.me/sample.page")
                    }
                    startActivity(intent)
                }
            }

            fragmentActivity.findViewById<View>(R.id.text_logout_account_fragment).setOnClickListener {
                if (DisplayUtil.instance.isIntervalElapsed(500)) {
                    context.run {
                        // The confirm action calls viewModel.logout, and the cancel action does
                        // nothing. The resulting status change, not this dialog, triggers
                        // navigation through the status observer.
                        GeneralDialog(
                            requireActivity(),
                            KooLive.appContext.getString(R.string.profile_content_logout_dialog),
                            "",
                            KooLive.appContext.getString(R.string.profile_logout),
                            KooLive.appContext.getString(R.string.livepage_considering),
                            true,
                            viewModel::logout,
                            {}
                        ).show()
                    }
                }
            }

            fragmentActivity.findViewById<TextView>(R.id.text_app_version_account_fragment).text = "2.2.0"
        }

        // The user fetch starts before the merchant load; both run each time the view is created.
        viewModel.fetchUser()
        loadData()
    }

    /**
     * Reloads the merchant through the view model; onViewCreated calls it once on every view
     * creation.
     */
    override fun loadData() {
        viewModel.loadMerchant()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun changeLanguage(language: Language) {
        // Sets the locale first, then tells the view model the matching Merchant.Language derived
        // from the same locale, so both stay in step.
        viewModel.localeManager.setLocale(language.locale)
        viewModel.changeLanguage(Merchant.Language.factory.fromLocale(language.locale))

        // The app is restarted from LoginActivity, and the current activity is finished, so
        // screens inflate again under the new locale.
        Intent(activity, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
            activity?.finish()
        }
    }

    private fun navigateToLogin() {
        Intent(context, LoginActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes the existing back stack, so Back from the login
            // screen cannot return to this signed-in screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
            activity?.finish()
        }
    }
}
