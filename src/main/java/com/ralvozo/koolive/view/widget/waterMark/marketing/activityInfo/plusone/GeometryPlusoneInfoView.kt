/*
 * Renders a "plus one" product card in the geometry theme, one product variation at a time.
 * applyActivity styles the card from InfoCardSettings: background, one text colour for the texts
 * and the arrow tint, and small or normal sizes. It also shows the product name. startCarousel
 * hands the product's variations to a SingleVariationCarousel, which calls refreshVariation for
 * each one and the end callback when it finishes, through the base class's carouselManager. Child
 * views are bound in onFinishInflate, so styling or refreshing before inflation completes would
 * fail on the lateinit fields.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.plusone

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.widget.ImageView
import android.widget.TextView
import com.ralvozo.koolive.R
import com.ralvozo.koolive.live.activity.InfoCard
import com.ralvozo.koolive.live.activity.InfoCard.InfoCardSize
import com.ralvozo.koolive.live.activity.InfoCardSettings
import com.ralvozo.koolive.live.activity.ProductActivity
import com.ralvozo.koolive.live.activity.ProductVariant
import com.ralvozo.koolive.util.AppUtils
import com.ralvozo.koolive.prefs.PrefStore
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.BaseInfoCardView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class GeometryPlusoneInfoView(context: Context, attrs: AttributeSet) :
    BaseInfoCardView<ProductActivity<*>>(context, attrs) {

    /**
     * Assigned only in onFinishInflate from the inflated layout ids.
     */
    private lateinit var tvVariationKeyword: TextView
    private lateinit var tvVariationName: TextView
    private lateinit var tvProductName: TextView
    private lateinit var tvPrice: TextView
    private lateinit var imgArrow: ImageView

    /**
     * The price prefix is the second space-separated word of the merchant currency's name. That
     * value must contain at least one space.
     */
    private val currencySymbol = PrefStore.kooLivePrefs.userCurrency.displayName.split(" ")[1]

    private fun productTextSize(size: InfoCardSize): Float {
        return when (size) {
            InfoCardSize.SMALL -> 12f
            InfoCardSize.NORMAL -> 16f
        }
    }

    private fun keywordTextSize(size: InfoCardSize): Float {
        return when (size) {
            InfoCardSize.SMALL -> 18f
            InfoCardSize.NORMAL -> 26f
        }
    }

    private fun nameTextSize(size: InfoCardSize): Float {
        return when (size) {
            InfoCardSize.SMALL -> 14f
            InfoCardSize.NORMAL -> 18f
        }
    }

    /**
     * Called by the carousel with each variation. The writes are posted through MainScope so they
     * run on the main dispatcher.
     */
    private fun refreshVariation(variant: ProductVariant) {
        MainScope().launch {
            tvVariationKeyword.text = variant.keyword + "+1"
            tvVariationName.text = variant.name
            // For example, a price that AppUtils.formatDecimal renders as "12.50" is shown as
            // currencySymbol followed directly by "12.50", with no space between.
            tvPrice.text = "$currencySymbol${AppUtils.formatDecimal(variant.price)}"
        }.start()
    }

    /**
     * Keeps the arrow square: 18 dp for NORMAL and 14 dp for any other size, converted to pixels.
     */
    private fun setArrowSize(view: ImageView, size: InfoCardSize) {
        val value = if (size == InfoCardSize.NORMAL) 18 else 14
        val width = AppUtils.dpToPx(value)
        val params = view.layoutParams
        params.width = width
        params.height = width
        // Reassigning the params makes the view request a new layout with the changed width and
        // height.
        view.layoutParams = params
    }

    override fun applyActivity(activity: ProductActivity<*>, style: InfoCardSettings) {
        background = Companion.createBackground(context, style)
        tvVariationKeyword.setTextColor(style.colorSet.text)
        tvVariationName.setTextColor(style.colorSet.text)
        tvProductName.setTextColor(style.colorSet.text)
        tvPrice.setTextColor(style.colorSet.text)
        // Tints the arrow's drawable in place, with the same text colour as the labels.
        imgArrow.drawable.setTint(style.colorSet.text)

        // The keyword is the largest text, at 26 or 18 sp, and the name uses 18 or 14 sp. The
        // product name and price share 16 or 12 sp.
        tvVariationKeyword.setTextSize(COMPLEX_UNIT_SP, keywordTextSize(style.infoCardSize))
        tvVariationName.setTextSize(COMPLEX_UNIT_SP, nameTextSize(style.infoCardSize))
        tvProductName.setTextSize(COMPLEX_UNIT_SP, productTextSize(style.infoCardSize))
        tvPrice.setTextSize(COMPLEX_UNIT_SP, productTextSize(style.infoCardSize))
        setArrowSize(imgArrow, style.infoCardSize)
        tvProductName.text = activity.name
    }

    override fun startCarousel(
        activityForCarousel: ProductActivity<*>,
        onActivityCarouselEnd: () -> Unit,
    ) {
        // Passes the function reference, so each variation the carousel emits goes to
        // refreshVariation, and onActivityCarouselEnd is passed on for when the carousel ends.
        val carousel = SingleVariationCarousel(
            activityForCarousel.product.variations,
            this::refreshVariation,
            onActivityCarouselEnd,
        )

        carouselManager.scheduleTask(carousel)
    }

    override fun getStyleThemeType(): InfoCard.ThemeType = InfoCard.ThemeType.GEOMETRY

    override fun onFinishInflate() {
        super.onFinishInflate()

        tvVariationKeyword = findViewById(R.id.tv_variation_keyword_view_activity_info_plusone_geometry)
        tvVariationName = findViewById(R.id.tv_variation_name_view_activity_info_plusone_geometry)
        tvProductName = findViewById(R.id.tv_product_name_view_activity_info_plusone_geometry)
        tvPrice = findViewById(R.id.price_view_activity_info_plusone_geometry)

        imgArrow = findViewById(R.id.img_arrow_view_activity_info_plusone_geometry)
    }
}
