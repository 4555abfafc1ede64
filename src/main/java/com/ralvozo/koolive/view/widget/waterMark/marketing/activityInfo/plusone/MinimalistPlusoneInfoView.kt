/*
 * Shows a product activity as a minimalist info card: a name, a single price or a price range, an
 * arrow and a bar tinted with the style's text colour, and two vertical lists of the product's
 * variants. onFinishInflate must run first, because it finds the child views and attaches the two
 * adapters. applyActivity then stores the style, sets sizes and colours, and fills in the name and
 * price. startCarousel schedules a GroupCarouselTask over the product's variations with
 * refreshVariationList as its callback, and that callback rebinds both lists only once a style has
 * been stored.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.plusone

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvozo.koolive.R
import com.ralvozo.koolive.live.activity.InfoCard
import com.ralvozo.koolive.live.activity.InfoCardSettings
import com.ralvozo.koolive.live.activity.ProductActivity
import com.ralvozo.koolive.live.activity.ProductVariant
import com.ralvozo.koolive.prefs.PrefStore
import com.ralvozo.koolive.util.AppUtils
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.BaseInfoCardView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Minimalist style of the plus-one activity info view.
 */
@SuppressLint("SetTextI18n")
class MinimalistPlusoneInfoView(context: Context, attrs: AttributeSet) :
    BaseInfoCardView<ProductActivity<*>>(context, attrs) {
    /**
     * Set only by applyActivity and null until then, so any carousel refresh that runs before the
     * first applyActivity binds nothing.
     */
    private var style: InfoCardSettings? = null

    /**
     * These views are assigned in onFinishInflate, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvProductName: TextView
    private lateinit var tvPrice: TextView
    private lateinit var imgArrow: ImageView
    private lateinit var barView: View

    /**
     * Both adapters are filled from the same variant list in the same order, so row i of the names
     * list and row i of the keys list refer to the same variant.
     */
    private val nameAdapter = VariationListAdapter()
    private val keyAdapter =VariationListAdapter()
    /**
     * Takes the second space-separated token of the currency's name; a name with no space throws
     * IndexOutOfBounds while the view is constructed.
     */
    private val currencySymbol: String =
        PrefStore.kooLivePrefs.getUserCurrency().displayName.split(" ")[1]
    
    // ==================== Text Size Calculation ====================
    
    private fun getPriceTextSize(style: InfoCardSettings): Float {
        // Sizes are in sp. The when has no else branch, so a new InfoCardSize value must be added
        // here and in the two sibling size functions.
        return when (style.getInfoCardSize()) {
            InfoCard.InfoCardSize.SMALL -> 12.0f
            InfoCard.InfoCardSize.NORMAL -> 16.0f
        }
    }
    
    /**
     * Name text stays 2sp larger than the price at each size: 14 against 12 for SMALL, and 18
     * against 16 for NORMAL.
     */
    private fun getNameTextSize(style: InfoCardSettings): Float {
        return when (style.getInfoCardSize()) {
            InfoCard.InfoCardSize.SMALL -> 14.0f
            InfoCard.InfoCardSize.NORMAL -> 18.0f
        }
    }

    private fun bindVariations(style: InfoCardSettings, list: List<ProductVariant>) {
        nameAdapter.setVariations(list.map { it.name }, style)
        // A variant with keyword "A" is shown as "A+1" beside its name.
        keyAdapter.setVariations(list.map { it.keyword + "+1"}, style)

    }

    // Rebinds the variation lists on the main thread once a style is known
    private fun refreshVariationList(list: List<ProductVariant>) {
        // MainScope runs on the main dispatcher, so the adapters change on the UI thread whichever
        // thread the carousel task calls from.
        MainScope().launch {
            // The style is read when the coroutine runs, not when the callback was invoked.
            style?.let {
                bindVariations(it, list)
            }
        }.start()
    }
    
    // ==================== Arrow Size Adjustment ====================
    
    private fun applyArrowSize(imgArrow: ImageView, infoCardSize: InfoCard.InfoCardSize) {
        // These dp values go through AppUtils.dpToPx, and reassigning layoutParams makes the arrow
        // lay out again at the new size.
        val size = when (infoCardSize) {
            InfoCard.InfoCardSize.SMALL -> 14
            InfoCard.InfoCardSize.NORMAL -> 16
        }
        val sizePx = AppUtils.dpToPx(size)
        imgArrow.layoutParams = imgArrow.layoutParams.apply {
            width = sizePx
            height = sizePx
        }
    }
    
    // ==================== Binding and Carousel ====================
    
    override fun applyActivity(activity: ProductActivity<*>, style: InfoCardSettings) {
        // Kept so that later carousel rebinds use the same style as this bind.
        this.style = style
        
        applyArrowSize(imgArrow, style.getInfoCardSize())

        // Adjust text sizes
        tvProductName.setTextSize(TypedValue.COMPLEX_UNIT_SP, getNameTextSize(style))
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, getPriceTextSize(style))

        // A single text colour drives the arrow, bar, name and price, while the shadow colour uses
        // a 1px offset and radius.
        imgArrow.drawable.setTint(style.getColorSet().getText())
        barView.background.setTint(style.getColorSet().getText())
        tvProductName.setTextColor(style.getColorSet().getText())
        tvPrice.setTextColor(style.getColorSet().getText())

        tvProductName.setShadowLayer(1.0f, 1.0f, 1.0f, style.getColorSet().getTextShadow())
        tvPrice.setShadowLayer(1.0f, 1.0f, 1.0f, style.getColorSet().getTextShadow())
        // The adapters get the new style now, so rows already shown restyle without waiting for
        // the next carousel step.
        keyAdapter.setStyle(style)
        nameAdapter.setStyle(style)
        
        // Set data
        tvProductName.setText(activity.getName())

        var priceRange = activity.product.getPriceRange()
        var priceLower = priceRange.lower
        var priceUpper = priceRange.upper
        // When lower equals upper, for example both 9.5, only one formatted value follows the
        // symbol. Otherwise the text reads symbol, lower, " ~ ", upper, with the symbol appearing
        // once.
        if (priceLower == priceUpper) {
            tvPrice.setText(currencySymbol + AppUtils.formatDecimal(priceLower))
        } else {
            tvPrice.setText(currencySymbol + AppUtils.formatDecimal(priceLower) + " ~ " + AppUtils.formatDecimal(priceUpper))
        }
        
    }
    
    override fun startCarousel(activityForCarousel: ProductActivity<*>, onActivityCarouselEnd: () -> Unit) {
        // The base class's carouselManager runs the task, and onActivityCarouselEnd is passed
        // through unchanged for the task to call.
        carouselManager.scheduleTask(GroupCarouselTask(
            activityForCarousel.product.getVariations(),
            this::refreshVariationList,
            onActivityCarouselEnd
        ))
    }
    
    override fun getStyleThemeType(): InfoCard.ThemeType = InfoCard.ThemeType.MINIMALIST
    
    // ==================== View Initialization ====================

    override fun onFinishInflate() {
        super.onFinishInflate()
        
        tvProductName = findViewById(R.id.tv_product_name_view_activity_info_plusone_minimalist)
        tvPrice = findViewById(R.id.tv_price_view_activity_info_plusone_minimalist)
        imgArrow = findViewById(R.id.img_arrow_view_activity_info_plusone_minimalist)
        barView = findViewById(R.id.bar_view_activity_info_plusone_minimalist)

        // Both lists use a vertical, non-reversed layout, so matching rows line up side by side.
        findViewById<RecyclerView>(R.id.rv_variation_names_view_activity_info_plusone_minimalist).run {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = nameAdapter
        }
        findViewById<RecyclerView>(R.id.rv_variation_keys_view_activity_info_plusone_minimalist).run {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = keyAdapter
        }
    }
}
