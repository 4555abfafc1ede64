/*
 * Runs the live-broadcast screen, shared by a portrait and a landscape subclass. onViewCreated
 * finds the views and builds the stream controller, watermark renderer, marketing overlay manager
 * and bit-rate controller; setupViews then subscribes to LiveData from three lazily created view
 * models and the main view model, and pushes live status, the open console panel, orientation,
 * ticker and filter settings into the views and the stream controller. Icon taps only call
 * toggleConsole, and the consoleLive observer highlights the icon, opens or dismisses the bottom
 * sheet and updates the preview hint. An orientation whose encoder orientation differs from this
 * subclass's makes the fragment replace itself, and capture runs only between onResume and
 * onPause.
 */
package com.ralvozo.koolive.live.control

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.ralvozo.koolive.KooLive
import com.ralvozo.koolive.R
import com.ralvozo.koolive.analytics.FirebaseLoginLogger
import com.ralvozo.koolive.binding.LiveRoomBaseBinding
import com.ralvozo.koolive.config.AppConfig.Theme
import com.ralvozo.koolive.stream.model.LiveStreamInfo
import com.ralvozo.koolive.stream.model.LiveStreamInfo.StreamStatus.CANCELED
import com.ralvozo.koolive.stream.model.LiveStreamInfo.StreamStatus.CREATED
import com.ralvozo.koolive.stream.model.LiveStreamInfo.StreamStatus.ERROR
import com.ralvozo.koolive.stream.model.LiveStreamInfo.StreamStatus.FINISHED
import com.ralvozo.koolive.stream.model.LiveStreamInfo.StreamStatus.RUNNING
import com.ralvozo.koolive.stream.model.LiveStreamInfo.StreamStatus.STREAMING
import com.ralvozo.koolive.stream.model.LiveStreamInfo.StreamStatus.UNKNOWN
import com.ralvozo.koolive.dialog.BaseBottomSheetDialog
import com.ralvozo.koolive.dialog.BaseDialog
import com.ralvozo.koolive.ui.common.dialog.basic.GeneralDialog
import com.ralvozo.koolive.ui.common.dialog.basic.SingleButtonDialog
import com.ralvozo.koolive.console.filter.FilterViewModel.FilterType
import com.ralvozo.koolive.ui.common.dialog.winner.CalculatingWinnerDialog
import com.ralvozo.koolive.watermark.WatermarkRenderer
import com.ralvozo.koolive.ui.base.MainViewModelFragment
import com.ralvozo.koolive.live.control.LiveControlViewModel.ConsolePanel
import com.ralvozo.koolive.live.control.LiveControlViewModel.ConsolePanel.CAMERA
import com.ralvozo.koolive.live.control.LiveControlViewModel.ConsolePanel.FILTER
import com.ralvozo.koolive.live.control.LiveControlViewModel.ConsolePanel.INFO
import com.ralvozo.koolive.live.control.LiveControlViewModel.ConsolePanel.NONE
import com.ralvozo.koolive.live.control.LiveControlViewModel.ConsolePanel.REMOVE_BG
import com.ralvozo.koolive.live.control.LiveControlViewModel.ConsolePanel.SETTINGS
import com.ralvozo.koolive.live.control.LiveControlViewModel.ConsolePanel.THEME
import com.ralvozo.koolive.live.control.LiveControlViewModel.ConsolePanel.TICKER
import com.ralvozo.koolive.live.activity.LiveActivityViewModel
import com.ralvozo.koolive.bitrate.BitRateAdjuster
import com.ralvozo.koolive.bitrate.BitRateController
import com.ralvozo.koolive.util.DisplayUtil
import com.ralvozo.koolive.util.camera.CameraSwitcher
import com.ralvozo.koolive.prefs.PrefStore
import com.ralvozo.koolive.view.activity.main.MainViewModel
import com.ralvozo.koolive.view.widget.customView.CameraLivingView
import com.ralvozo.koolive.view.widget.customView.TickerView
import com.ralvozo.koolive.view.widget.waterMark.marketing.Callback
import com.ralvozo.koolive.view.widget.waterMark.marketing.MarketingViewManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 直播基礎頁面
 * 根據螢幕方向切換直撥或橫撥頁面：
 *
 * 1. 直撥 PortraitLiveFragment
 * 2. 横撥 LandscapeLiveFragment
 */

abstract class BaseLiveFragment : MainViewModelFragment() {

    /**
     * Root of the inflated layout; it is searched for the optional preview hint views and handed
     * to the stream controller when the orientation changes without replacing the fragment.
     */
    private lateinit var rootLayout: ConstraintLayout
    /**
     * Effects icon group; it is cross-faded against constraintConsoles, and firstFrameLive decides
     * which of the two is visible.
     */
    private lateinit var constraintEffects: ConstraintLayout
    private lateinit var constraintConsoles: ConstraintLayout
    /**
     * Status text, cleared for the idle state and given a streaming notice for the streaming
     * state.
     */
    private lateinit var testText: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvStop: TextView
    private lateinit var tvReminder: TextView
    private lateinit var tvCurrentView: TextView
    private lateinit var layoutCurrentView: ConstraintLayout
    /**
     * Panel naming the connected live; it is visible only while no console is open and the live
     * status is CREATED.
     */
    private lateinit var connectedDialog: LinearLayout
    private lateinit var tvConnectedLiveName: TextView
    private lateinit var tickerView: TickerView
    /**
     * Shown and dismissed by following streamViewModel.calculating.
     */
    private lateinit var calculatingWinnerDialog: Dialog
    /**
     * Last console sheet built by createConsoleSheet; it stays unassigned until the first console
     * other than NONE opens, so every read goes through an isInitialized check.
     */
    private lateinit var bottomSheetDialog: BaseBottomSheetDialog

    /**
     * Protected so that subclasses can restyle these views, for example in a resetConsoleIcons
     * override.
     */
    protected lateinit var btnLive: TextView
    protected lateinit var imgConsoleSettings: ImageView
    protected lateinit var imgConsoleCamera: ImageView
    protected lateinit var imgConsoleEffect: ImageView
    protected lateinit var imgEffectBack: ImageView
    protected lateinit var imgEffectFilter: ImageView
    protected lateinit var imgEffectTicker: ImageView
    protected lateinit var imgEffectInfo: ImageView
    protected lateinit var imgEffectTheme: ImageView
    protected lateinit var imgEffectRemoveBg: ImageView

    /**
     * Built in onViewCreated; preview, filter, background removal, participant panel and capture
     * start and stop all go through it.
     */
    private lateinit var streamingManager: LiveView

    private lateinit var marketingViewManager: Callback

    /**
     * Created with showNetWorkBadDialog as its callback, so it can prompt the user to lower the
     * resolution.
     */
    protected lateinit var bitRateManager: BitRateAdjuster

    /**
     * Fixed by each subclass; applyOrientation compares it by encoder orientation to decide
     * whether to swap fragments, and it is also passed to the stream controller and the overlay
     * manager.
     */
    protected abstract val streamingOrientation: Orientation

    /**
     * Created on first access, which onAttach triggers; that first access attaches the event
     * logger and app context and routes both error streams to a toast or an error view. The
     * fragment itself is the owner, so these observers last until the fragment is destroyed rather
     * than until its view is destroyed.
     */
    protected val liveViewModel: LiveControlViewModel by lazy {
        getViewModel<LiveControlViewModel>().apply {
            setEventLogger(FirebaseLoginLogger.INSTANCE)
            setAppContext(KooLive.appContext)
            // 監聽錯誤提示訊息
            errorMessage.observe(this@BaseLiveFragment, Observer { message ->
                showToast(message)
            })
            // 監聽連線錯誤提示訊息
            internetErrorMessage.observe(this@BaseLiveFragment, Observer { message ->
                showError(message)
            })
        }
    }
    /**
     * Wired the same way as liveViewModel; onAttach also touches it first, through observeTimer.
     */
    protected val liveSettingViewModel: LiveSettingViewModel by lazy {
        getViewModel<LiveSettingViewModel>().apply {
            setEventLogger(FirebaseLoginLogger.INSTANCE)
            setAppContext(KooLive.appContext)
            // 監聽錯誤提示訊息
            errorMessage.observe(this@BaseLiveFragment, Observer { message ->
                showToast(message)
            })
            // 監聽連線錯誤提示訊息
            internetErrorMessage.observe(this@BaseLiveFragment, Observer { message ->
                showError(message)
            })
        }
    }
    /**
     * Wired the same way; it is first touched in onViewCreated, where it is handed to the
     * marketing overlay manager.
     */
    protected val streamViewModel: LiveActivityViewModel by lazy {
        getViewModel<LiveActivityViewModel>().apply {
            setEventLogger(FirebaseLoginLogger.INSTANCE)
            setAppContext(KooLive.appContext)
            // 監聽錯誤提示訊息
            errorMessage.observe(this@BaseLiveFragment, Observer { message ->
                showToast(message)
            })
            // 監聽連線錯誤提示訊息
            internetErrorMessage.observe(this@BaseLiveFragment, Observer { message ->
                showError(message)
            })
        }
    }
    /**
     * Injected camera helper; setupViews reads its cameraFacing and writes its cameraIndex.
     */
    protected val themeManager: CameraSwitcher by inject()

    // 標示目前選中的控制台圖示
    private fun selectConsoleIcon(console: ConsolePanel, orientation: Orientation?) {
        // Every icon goes back to its normal drawable first, so at most one selected icon remains;
        // NONE and the effect toggle icon match no branch and leave all icons normal.
        resetConsoleIcons(orientation, console)
        when (console) {
            SETTINGS -> imgConsoleSettings.setImageResource(R.drawable.ic_console_settings_selected)
            CAMERA -> imgConsoleCamera.setImageResource(R.drawable.ic_console_camera_selected)
            FILTER -> imgEffectFilter.setImageResource(R.drawable.ic_console_filter_selected)
            TICKER -> imgEffectTicker.setImageResource(R.drawable.ic_console_ticker_selected)
            INFO -> imgEffectInfo.setImageResource(R.drawable.ic_console_info_selected)
            THEME -> imgEffectTheme.setImageResource(R.drawable.ic_console_theme_selected)
            REMOVE_BG -> imgEffectRemoveBg.setImageResource(R.drawable.ic_console_remove_bg_selected)
            else -> {}
        }
    }

    /**
     * Moves the screen into streaming mode: bottom navigation hidden, start, cancel and connected
     * panel hidden, and only the stop control shown.
     */
    private fun showStreamingState() {
        testText.text = ""
        mainViewModel.setBottomNavVisibility(MainViewModel.BottomNavVisibility.HIDE_ALL)
        connectedDialog.visibility = View.GONE
        btnLive.visibility = View.GONE
        tvCancel.visibility = View.GONE
        tvStop.visibility = View.VISIBLE
        // The text was cleared just above, so the result is two line breaks followed by the
        // notice.
        testText.text = "${testText.text}\n\n直播推送中..."
    }

    /**
     * Shows the ready-to-start state; the start and cancel controls are hidden while the INFO or
     * THEME panel is open, so they do not cover that preview.
     */
    open fun showCreatedLive(currentLive: LiveStreamInfo) {
        tvCancel.visibility = if (liveViewModel.isInfoOrTheme()) View.GONE else View.VISIBLE
        btnLive.apply {
            visibility = if (liveViewModel.isInfoOrTheme()) View.GONE else View.VISIBLE
            text = getString(R.string.livepage_start_live)
            // The click listener is replaced on every CREATED emission, so only one start handler
            // is ever attached.
            setOnClickListener {
                applyStreamConfig()
            }
        }
        liveViewModel.setLoading(false)
        tvConnectedLiveName.text = currentLive.name
        // Same rule as the consoleLive observer: for example, status CREATED with consoleLive NONE
        // shows the panel, and any open console hides it.
        connectedDialog.visibility = if (liveViewModel.consoleLive.value == NONE
            && currentLive.status == CREATED) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Stores the chosen resolution as the preferred maximum, HIGH when none is selected, then
     * starts the live; with no current live data the id passed is an empty string.
     */
    private fun applyStreamConfig() {
        val quality = liveSettingViewModel.resolutionLive.value ?: Resolution.HIGH
        PrefStore.kooLivePrefs.maxResolution = quality
        liveViewModel.startLive(mainViewModel.currentLiveData.value?.id ?: "")
    }

    /**
     * Returns the stored maximum resolution only when stoppedLive is true and loadingLive is
     * false; a null in either value fails its comparison, so for example stoppedLive null gives
     * HIGH.
     */
    protected fun resolveQuality(): Resolution {
        return if (liveViewModel.stoppedLive.value == true && liveViewModel.loadingLive.value == false) {
            PrefStore.kooLivePrefs.maxResolution
        } else {
            Resolution.HIGH
        }
    }

    /**
     * Bottom navigation appears on the right in landscape and at the bottom otherwise, including
     * when the orientation is still null; every live control is hidden.
     */
    open fun showIdleState() {
        testText.text = ""
        mainViewModel.setBottomNavVisibility(
            if (liveViewModel.orientationLive.value == Orientation.LANDSCAPE)
                MainViewModel.BottomNavVisibility.SHOW_RIGHT
            else MainViewModel.BottomNavVisibility.SHOW_BOTTOM
        )
        btnLive.visibility = View.GONE
        tvCancel.visibility = View.GONE
        tvStop.visibility = View.GONE
        connectedDialog.visibility = View.GONE
    }

    /**
     * Only informs the user; the confirm action is empty and nothing is shown when show is false.
     */
    private fun showCancelLiveDialog(show: Boolean) {
        if (show) {
            val singleButtonDialog = SingleButtonDialog(
                requireContext(),
                getString(R.string.live_cancel_dialog_title),
                getString(R.string.live_cancel_dialog_text),
                getString(R.string.global_confirm), {}
            )
            singleButtonDialog.show()
        }

    }

    // 網路不佳時提示調整解析度
    private fun showNetWorkBadDialog() {
        // When resolution is already LOW, the user is only told the network is poor; otherwise the
        // second action opens the SETTINGS console through toggleConsole, and the consoleLive
        // observer then shows the sheet.
        if (liveSettingViewModel.resolutionLive.value == Resolution.LOW) {
            SingleButtonDialog(
                requireActivity(),
                KooLive.appContext.getString(R.string.adjustresolution_network_abnormal),
                KooLive.appContext.getString(R.string.adjustresolution_network_abnormal_content),
                KooLive.appContext.getString(R.string.login_close), {}
            ).show()
        } else {
            GeneralDialog(
                requireActivity(),
                KooLive.appContext.getString(R.string.adjustresolution_adjust_live_resolution),
                KooLive.appContext.getString(R.string.adjustresolution_content_suggest_adjusting_resolution_dialog),
                KooLive.appContext.getString(R.string.adjustresolution_skip),
                KooLive.appContext.getString(R.string.adjustresolution_adjust_resolution),
                false,
                {}, {
                    liveViewModel.toggleConsole(SETTINGS)
                }
            ).show()
        }
    }

    // 更新現直播觀眾人數
    private fun updateCurrentView(b: LiveStreamInfo) {
        // The viewer count shows only while STREAMING; INVISIBLE rather than GONE keeps the space
        // reserved so the layout does not shift.
        if (b.status == LiveStreamInfo.StreamStatus.STREAMING) {
            layoutCurrentView.visibility = View.VISIBLE
            tvCurrentView.text = b.count.toString()
        } else {
            layoutCurrentView.visibility = View.INVISIBLE
        }
    }

    // 依直播狀態與控制台切換預覽提示與開始按鈕
    private fun updatePreviewState() {
        // With no current live, status is null, so the screen counts as neither streaming nor
        // created.
        val status = liveViewModel.currentLiveLive.value?.status
        val isStreaming = status == STREAMING
        val isCreated = status == CREATED

        // The cancel control is touched only in CREATED; in other states its visibility is left to
        // the status handlers.
        if (isCreated) {
            tvCancel.visibility =
                if (liveViewModel.isInfoOrTheme()) View.GONE else View.VISIBLE
        }

        // The preview hint appears only when not streaming and the INFO or THEME panel is open;
        // the safe calls skip hint views the layout lacks.
        if (!isStreaming && liveViewModel.isInfoOrTheme()) {
            rootLayout.findViewById<TextView>(R.id.text_preview)?.visibility = View.VISIBLE
            rootLayout.findViewById<ImageView>(R.id.img_preview)?.visibility = View.VISIBLE
            btnLive.visibility = View.GONE
            streamViewModel.updateStreamingInfo(true)
            DisplayUtil.showToast(
                requireActivity(),
                getString(R.string.style_toast_retractcontrol),
                Gravity.CENTER
            )
        } else {
            rootLayout.findViewById<TextView>(R.id.text_preview)?.visibility = View.GONE
            rootLayout.findViewById<ImageView>(R.id.img_preview)?.visibility = View.GONE
            // Outside the preview case the start button is shown only for a CREATED live, for
            // example hidden while STREAMING.
            btnLive.visibility = if (isCreated) View.VISIBLE else View.GONE
            streamViewModel.updateStreamingInfo(false)
        }

    }


    /**
     * An empty id is sent when there is no current live data.
     */
    private fun cancelCurrentLive() {
        val currentLiveId = mainViewModel.currentLiveData.value?.id ?: ""
        liveViewModel.cancelLive(currentLiveId)
    }

    /**
     * Closes any open console before stopping, so no sheet stays over the stopped stream.
     */
    private fun stopStreaming() {
        liveViewModel.toggleConsole(ConsolePanel.NONE)
        val currentLiveId = mainViewModel.currentLiveData.value?.id ?: ""
        liveViewModel.stopLive(currentLiveId)
        // The watermark capture is stopped right after stopping, in the same way onPause does.
        streamingManager.onDismiss()
    }

    /**
     * NONE dismisses the stored sheet if one was ever created. Any other panel asks the subclass
     * for a sheet, puts it in place of the activity content on the back stack, and sets the main
     * view model's flag so that a later false flag closes it. A null from createConsoleSheet keeps
     * the previous sheet, which is committed again.
     */
    protected open fun showConsole(console: ConsolePanel) {
        if (console == NONE) {
            if (::bottomSheetDialog.isInitialized) {
                bottomSheetDialog.dismiss()
            }
        } else {
            activity?.let {
                createConsoleSheet(console)?.let { dialog ->
                    bottomSheetDialog = dialog
                }
                configureTransaction(it.supportFragmentManager.beginTransaction())
                    .replace(android.R.id.content, bottomSheetDialog)
                    .addToBackStack(null)
                    .commit()
                mainViewModel.setFlag(true)
            }
        }
    }

    // 子類提供要顯示的控制台
    protected abstract fun createConsoleSheet(console: ConsolePanel): BaseBottomSheetDialog?

    protected open fun resetConsoleIcons(orientation: Orientation?, console: ConsolePanel) {
        imgConsoleSettings.setImageResource(R.drawable.ic_console_settings_normal)
        imgConsoleCamera.setImageResource(R.drawable.ic_console_camera_normal)
        imgConsoleEffect.setImageResource(R.drawable.ic_console_effect_normal)
        imgEffectFilter.setImageResource(R.drawable.ic_console_filter_normal_gray)
        imgEffectTicker.setImageResource(R.drawable.ic_console_ticker_normal)
        imgEffectInfo.setImageResource(R.drawable.ic_console_info_normal)
        imgEffectTheme.setImageResource(R.drawable.ic_console_theme_normal)
        imgEffectRemoveBg.setImageResource(R.drawable.ic_console_remove_bg)
    }

    /**
     * Clears the flag first, so the flagLiveData observer closes any open console sheet. If the
     * new orientation maps to the same encoder orientation as this subclass, the stream controller
     * only relayouts; otherwise the matching subclass replaces this fragment, with PORTRAIT and
     * SQUARE both using the portrait one.
     */
    private fun applyOrientation(o: Orientation) {
        val fragment: BaseLiveFragment
        mainViewModel.setFlag(false)
        streamViewModel.setOrientation(o)
        adjustConnectedLayout(connectedDialog, o)
        if (o.toEncoderOrientation() == streamingOrientation.toEncoderOrientation()) {
            streamingManager.applyOrientation(o, rootLayout)
            return
        }
        fragment = when (o) {
            Orientation.PORTRAIT, Orientation.SQUARE -> PortraitLiveFragment()
            Orientation.LANDSCAPE -> LandscapeLiveFragment()
        }
        // The new fragment receives the main view model directly and the ticker text under
        // "ticker_name", which its onViewCreated reads back.
        fragment.mainViewModel = mainViewModel
        activity?.let { activity ->
            val bundle = Bundle().apply {
                putString("ticker_name", liveSettingViewModel.textLive.value)
            }
            fragment.arguments = bundle
            activity.supportFragmentManager.beginTransaction().apply {
                replace(R.id.nav_host_fragment_main, fragment)
                commit()
            }
        }
    }

    /**
     * Only SQUARE changes anything: top and bottom are tied to the camera view's edges and the
     * opposite-edge links cleared, which centres the panel vertically on the preview. Other
     * orientations leave the params as they are.
     */
    private fun adjustConnectedLayout(layout: LinearLayout, orientation: Orientation) {
        if (orientation == Orientation.SQUARE) {
            (layout.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = R.id.camera_view
                bottomToBottom = R.id.camera_view
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                layout.layoutParams = this
            }
        }
    }

    /**
     * Every icon only toggles a console in the view model; the consoleLive observer does the
     * visible work.
     */
    private fun bindConsoleListeners() {
        imgConsoleSettings.setOnClickListener {
            liveViewModel.toggleConsole(SETTINGS)
        }
        imgConsoleCamera.setOnClickListener {
            liveViewModel.toggleConsole(CAMERA)
        }
        // Rotates the toggle icon and fades effects in and consoles out; only when the fade ends
        // does firstFrame become true, which lets the firstFrameLive observer swap visibilities,
        // and any open console is closed.
        imgConsoleEffect.setOnClickListener {
            imgConsoleEffect.animate().rotation(90f)
            constraintEffects.animate().alphaBy(0f).alpha(1f)
            constraintConsoles.animate().alphaBy(1f).alpha(0f).withEndAction {
                liveViewModel.setFirstFrame(true)
                liveViewModel.toggleConsole(NONE)
            }
        }
        // Reverse of the effect toggle: the rotation is undone, consoles fade back in, and
        // firstFrame becomes false once the fade ends.
        imgEffectBack.setOnClickListener {
            imgConsoleEffect.animate().rotation(0f)
            constraintConsoles.animate().alphaBy(0f).alpha(1f)
            constraintEffects.animate().alphaBy(1f).alpha(0f).withEndAction {
                liveViewModel.setFirstFrame(false)
                liveViewModel.toggleConsole(NONE)
            }
        }
        imgEffectFilter.setOnClickListener {
            liveViewModel.toggleConsole(FILTER)
        }
        imgEffectTicker.setOnClickListener {
            liveViewModel.toggleConsole(TICKER)
        }
        imgEffectInfo.setOnClickListener {
            liveViewModel.toggleConsole(INFO)
        }
        imgEffectTheme.setOnClickListener {
            liveViewModel.toggleConsole(THEME)
        }
        imgEffectRemoveBg.setOnClickListener {
            liveViewModel.toggleConsole(REMOVE_BG)
        }
        tvCancel.run {
            text = this@BaseLiveFragment.getText(R.string.livepage_cancel_live)
            setOnClickListener {
                // The first action cancels the current live and the second does nothing; the
                // dialog is also passed to the main view model's trackDialog before it is shown.
                GeneralDialog(
                    requireActivity(),
                    context.getString(R.string.livepage_title_cancel_live_dialog),
                    "",
                    context.getString(R.string.livepage_negative_cancel_live_dialog),
                    context.getString(R.string.livepage_considering),
                    true,
                    {
                        cancelCurrentLive()
                    },
                    {}
                ).let {
                    mainViewModel.trackDialog(it)
                    it.show()
                }
            }
        }
        // The cancel control starts visible; the status handlers hide it later where needed.
        tvCancel.visibility = View.VISIBLE
        tvStop.setOnClickListener {
            // No dialog appears if the fragment has no context; confirming through the second
            // action calls stopStreaming.
            context?.let {
                GeneralDialog(
                    it,
                    getString(R.string.livepage_title_stop_live_dialog),
                    null, KooLive.appContext.getString(R.string.global_cancel),
                    KooLive.appContext.getString(R.string.global_confirm),
                    false,
                    {}, { stopStreaming() }
                ).show()
            }
        }
    }

    /**
     * Both subclasses inflate the same layout and bind it to liveViewModel, which this access
     * creates if onAttach has not yet done so.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val layout =
            DataBindingUtil.inflate<LiveRoomBaseBinding>(inflater, R.layout.fragment_live_portrait, container, false)
        layout.setViewModel(liveViewModel)
        return layout
    }

    override fun setupViews() {
        // firstFrame true shows the effects group and hides the consoles; the stop control follows
        // only while the live is STREAMING.
        liveViewModel.firstFrameLive.observe(viewLifecycleOwner, Observer { frame ->
            constraintConsoles.visibility =
                if (frame) View.GONE else View.VISIBLE
            constraintEffects.visibility =
                if (!frame) View.GONE else View.VISIBLE
            if (liveViewModel.currentLiveLive.value?.status == STREAMING)
                tvStop.visibility = if (frame) View.GONE else View.VISIBLE
        })
        // 載入中對話框
        liveViewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it == true)
                showContentLoadingDialog()
            else
                dismissContentLoadingDialog()
        })
        // 依直播狀態更新畫面
        liveViewModel.currentLiveLive.observe(viewLifecycleOwner, Observer { currentLive ->
            when (currentLive.status) {
                CREATED -> showCreatedLive(currentLive)
                STREAMING -> showStreamingState()
                CANCELED -> showCancelLiveDialog(currentLive.isEnabled)
                RUNNING -> showIdleState()
                FINISHED -> showIdleState()
                UNKNOWN -> showIdleState()
                ERROR -> showIdleState()
                else -> {}
            }
            updateCurrentView(currentLive)
            // The create-live reminder appears only for statuses outside CREATED, STREAMING and
            // CANCELED.
            tvReminder.visibility = if (currentLive.status in listOf(
                    CREATED, STREAMING, CANCELED
                )
            ) View.GONE else View.VISIBLE
        })
        // Each new current live is passed on to all three view models, so they share one source.
        mainViewModel.currentLiveData.observe(viewLifecycleOwner, Observer { live ->
            liveSettingViewModel.updateCurrentLive(live)
            liveViewModel.updateCurrentLive(live)
            streamViewModel.setLiveCampaign(live)
        })
        // false restores the idle state; true shows the current live's tags as participants, an
        // empty list when there is no live, and then the streaming state.
        liveViewModel.stoppedLive.observe(viewLifecycleOwner, Observer { stopped ->
            if (!stopped) {
                showIdleState()
            } else {
                streamingManager.showParticipants(
                    liveViewModel.currentLiveLive.value?.tags ?: ArrayList()
                )
                showStreamingState()
            }
        })
        // 直播結束後顯示提示
        liveViewModel.loadingLive.observe(viewLifecycleOwner, Observer { loading ->
            if (loading) {
                streamingManager.hidePanel()
                mainViewModel.setPageSelection(MainViewModel.MainPage.ACCOUNT)
                SingleButtonDialog(
                    requireContext(),
                    getString(R.string.activity_live_end_dialog_title),
                    getString(R.string.activity_live_end_dialog_content),
                    getString(R.string.activity_live_end_dialog_button_iknow), {}
                ).show()
            }
        })
        // A callback is registered only when the requested facing differs from the camera helper's
        // current one; its result goes to setViewerCount.
        liveViewModel.cameraFacingLive.observe(viewLifecycleOwner, Observer {
            if (it != themeManager.cameraFacing) {
                themeManager.setOnSwitchSuccess { success ->
                    liveViewModel.setViewerCount(success)
                }
            }
        })
        liveViewModel.countdownLive.observe(viewLifecycleOwner, Observer {
            themeManager.cameraIndex = it
        })
        // Order matters: icon highlight, sheet, preview hint, then connected panel, so the hint
        // and panel read the console value just applied.
        liveViewModel.consoleLive.observe(viewLifecycleOwner, Observer { console ->
            selectConsoleIcon(console, liveViewModel.orientationLive.value)
            showConsole(console)
            updatePreviewState()
            val state = liveViewModel.currentLiveLive.value?.status
            connectedDialog.visibility =
                if (console == NONE && state == CREATED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        })
        // A false flag from applyOrientation or onCloseConsole closes the console in the view
        // model and dismisses the sheet, but only once a sheet has been created.
        mainViewModel.flagLiveData.observe(viewLifecycleOwner, Observer { flag ->
            if (flag == false && ::bottomSheetDialog.isInitialized) {
                liveViewModel.toggleConsole(NONE)
                bottomSheetDialog.dismiss()
            }
        })
        // LiveData replays its current value on observe, and that first callback equals the
        // captured toggleSeen, so the panel opens only on a later change, for example false
        // becoming true.
        var toggleSeen = liveViewModel.toggleLive.value
        liveViewModel.toggleLive.observe(viewLifecycleOwner, Observer {
            if (it != toggleSeen) streamingManager.showPanel()
            toggleSeen = it
        })
        // Also fires with the current value when the view starts, so applyOrientation runs at
        // least once per view.
        liveViewModel.orientationLive.observe(viewLifecycleOwner, Observer { orientation ->
            applyOrientation(orientation)
        })
        // Custom ticker text; the setters that follow update the activity text, colour and size
        // separately.
        liveSettingViewModel.textLive.observe(viewLifecycleOwner, Observer { text ->
            tickerView.setCustomTickerText(text)
        })
        liveSettingViewModel.tickerLive.observe(viewLifecycleOwner, Observer { text ->
            tickerView.setActivityTickerText(text)
        })
        liveSettingViewModel.tickerColorLive.observe(viewLifecycleOwner, Observer {
            tickerView.setTickerTextColor(it)
        })
        liveSettingViewModel.tickerSizeLive.observe(viewLifecycleOwner, Observer {
            tickerView.setTickerTextSize(it)
        })
        // The background-removal switch and the background URL arrive as two separate streams.
        liveSettingViewModel.removeBgToggleLive.observe(viewLifecycleOwner, Observer {
            streamingManager.setRemoveBgVisible(it)
        })
        liveSettingViewModel.removeBgUrlLive.observe(viewLifecycleOwner, Observer { removeBgUrl ->
            streamingManager.showBackgroundUrl(removeBgUrl)
        })
        liveSettingViewModel.beautyToggleLive.observe(viewLifecycleOwner, Observer {
            streamingManager.setBeautyVisible(it)
        })
        // The beauty, brightness and temperature levels each go to the same filter call, told
        // apart by FilterType.
        liveSettingViewModel.beautyLevelLive.observe(viewLifecycleOwner, Observer {
            streamingManager.applyFilterValue(FilterType.BEAUTY, it)
        })
        liveSettingViewModel.brightnessLevelLive.observe(viewLifecycleOwner, Observer {
            streamingManager.applyFilterValue(FilterType.BRIGHTNESS, it)
        })
        liveSettingViewModel.temperatureLevelLive.observe(viewLifecycleOwner, Observer {
            streamingManager.applyFilterValue(FilterType.TEMPERATURE, it)
        })
        // The stream controller is notified of every resolution change.
        liveSettingViewModel.resolutionLive.observe(viewLifecycleOwner, Observer {
            streamingManager.onStatusChanged(it)
        })
        streamViewModel.calculating.observe(viewLifecycleOwner, Observer {
            if (it)
                calculatingWinnerDialog.show()
            else
                calculatingWinnerDialog.dismiss()
        })
        // A minimalist card gives the ticker a background colour set and Theme.NONE. Otherwise the
        // colour set is used without background and the theme is picked by text colour: text equal
        // to white_ffffff gives Theme.LIGHT, any other colour Theme.DARK.
        streamViewModel.infoCardLive.observe(viewLifecycleOwner, Observer { settings ->
            if (settings.isMinimalist) {
                tickerView.setHasBackgroundColorSet(settings.colorSet)
                tickerView.setStyle(Theme.NONE)
            } else {
                tickerView.setNoBackgroundColorSet(settings.colorSet)
                tickerView.setStyle(
                    if (settings.colorSet.text == KooLive.appContext.getColor(R.color.white_ffffff))
                        Theme.LIGHT
                    else Theme.DARK
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The watermark capture is restarted with this fragment's fixed orientation and stopped
        // again in onPause, so frames are captured only while the fragment is in the foreground.
        streamingManager.onResult(streamingOrientation)
    }

    override fun onPause() {
        super.onPause()
        // Stops the capture that onResume starts.
        streamingManager.onDismiss()
    }

    /**
     * Every lateinit view and helper is assigned here, so any observer callback that reads them
     * must arrive after this method has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootLayout = view.findViewById(R.id.constraint_live)
        testText = view.findViewById(R.id.test_view)
        tvCancel = view.findViewById(R.id.text_cancel_live)
        tvStop = view.findViewById(R.id.text_stop_live)
        tvCurrentView = view.findViewById(R.id.text_current_view_live_fragment)
        btnLive = view.findViewById(R.id.btn_start_live)
        tvReminder = view.findViewById(R.id.text_create_live_reminder)
        tickerView = view.findViewById(R.id.ticker_view)
        tickerView.run {
            // Starting colour and size, used until the ticker observers deliver values, with a
            // fallback size of 16.
            setTickerTextColor(liveSettingViewModel.tickerColorLive.value ?: ContextCompat.getColor(KooLive.appContext, R.color.ticker_1))
            setTickerTextSize(liveSettingViewModel.tickerSizeLive.value ?: 16)
        }
        constraintConsoles = view.findViewById(R.id.constraint_consoles)
        constraintEffects = view.findViewById(R.id.constraint_effects)
        imgConsoleSettings = view.findViewById(R.id.img_console_settings)
        imgConsoleCamera = view.findViewById(R.id.img_console_camera)
        imgConsoleEffect = view.findViewById(R.id.img_console_effect)
        imgEffectBack = view.findViewById(R.id.img_effect_back)
        imgEffectFilter = view.findViewById(R.id.img_effect_filter)
        imgEffectTicker = view.findViewById(R.id.img_effect_ticker)
        imgEffectInfo = view.findViewById(R.id.img_effect_info)
        imgEffectTheme = view.findViewById(R.id.img_effect_style)
        imgEffectRemoveBg = view.findViewById(R.id.img_effect_remove_bg)
        layoutCurrentView = view.findViewById(R.id.layout_current_view_live_fragment)
        connectedDialog = view.findViewById<LinearLayout>(R.id.linear_connected_dialog).also {
            // The panel is fitted to this subclass's fixed orientation before any orientation
            // event arrives.
            adjustConnectedLayout(it, streamingOrientation)
        }
        tvConnectedLiveName =
            view.findViewById(R.id.text_platform_name_connected_dialog)
        val previewView = view.findViewById<CameraLivingView>(R.id.camera_view)
        val decorations = view.findViewById<ViewGroup>(R.id.marketing_layout)
        calculatingWinnerDialog = CalculatingWinnerDialog(view.context)
        val renderer = WatermarkRenderer(previewView, decorations)
        marketingViewManager = MarketingViewManager(
            decorations,
            streamViewModel,
            streamingOrientation
        )
        // The bit-rate controller is built before the stream controller, which takes it as a
        // constructor argument.
        bitRateManager = BitRateController(PrefStore.kooLivePrefs, ::showNetWorkBadDialog)
        streamingManager = StreamController(
            requireActivity(),
            previewView,
            renderer,
            bitRateManager,
            streamingOrientation
        )
        // Restores ticker text passed by applyOrientation on a fragment swap; an argument bundle
        // without that key gives an empty string.
        arguments?.let { bundle ->
            liveSettingViewModel.updateLiveText(
                bundle.getString("ticker_name", "")
            )
        }
        bindConsoleListeners()
        // Listeners are bound last, after every view they touch has been assigned.
        mainViewModel.setOrientation(streamingOrientation.toViewOrientation())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading the two view models here creates them early, so the orientation and timer are in
        // place before the view exists.
        liveViewModel.setStreamingOrientation(streamingOrientation)
        liveSettingViewModel.observeTimer()
    }

    /**
     * Lets each subclass adjust the transaction that showConsole then uses for replace,
     * addToBackStack and commit.
     */
    protected abstract fun configureTransaction(transaction: FragmentTransaction): FragmentTransaction

    override fun onDestroy() {
        super.onDestroy()
        // Hides the stream panel and lets the overlay manager finish its work.
        streamingManager.hidePanel()
        marketingViewManager.onDone()
    }

    /**
     * Intended for console sheets: it closes the console and clears the flag, and the flagLiveData
     * observer then dismisses the stored sheet.
     */
    protected val onCloseConsole = {
        liveViewModel.toggleConsole(ConsolePanel.NONE)
        mainViewModel.setFlag(false)
    }

    /**
     * Passes dialogs opened from a console sheet to the main view model's trackDialog.
     */
    protected val onConsoleItemSelected = { dialog: BaseDialog ->
        mainViewModel.trackDialog(dialog)
    }
}
