/*
 * Onboarding step where the user picks a country code and a currency through dialogs, with a
 * warning under each field. Both fields start from the AccountViewModel values. Each dialog pick
 * updates a local selection and the field text, then calls reportAvailability so the host can
 * re-check isAvailable. Picks reach the view model only when saveAndValidate runs, which also
 * drives the two validity LiveData that show or hide the warnings. The context must be a
 * LifecycleOwner, or the cast in init throws.
 */
package com.ralvozo.koolive.view.widget.customView.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvozo.koolive.R
import com.ralvozo.koolive.dialog.CountryCodeDialog
import com.ralvozo.koolive.dialog.CurrencyDialog
import com.ralvozo.koolive.account.AccountViewModel

class CountryCurrencyView(context: Context, accountViewModel: AccountViewModel, onAvailable: (Boolean) -> Unit) : OnBoardingStepView(context, accountViewModel, onAvailable) {

    private val currencyEditor: TextView

    private val currencyValid = MutableLiveData<Boolean>()
    private val currencyValidLiveData: LiveData<Boolean> = currencyValid
    private val currencyWarning: TextView

    private val countryEditor: TextView

    private val countryValid = MutableLiveData<Boolean>()
    private val countryValidLiveData: LiveData<Boolean> = countryValid
    private val countryWarning: TextView

    /**
     * Pending picks; they are copied into accountViewModel only by saveAndValidate.
     */
    private var selectedCurrency = accountViewModel.currency
    private var selectedCountry = accountViewModel.countryCode

    init {
        LayoutInflater.from(context).inflate(R.layout.view_on_boarding_country, this)
        countryEditor = findViewById(R.id.et_country_editor_on_boarding)
        countryEditor.text = accountViewModel.countryCode
        countryEditor.setOnClickListener {
            // The shown text is passed to the dialog as the current value; the last lambda
            // receives the chosen code.
            val countryCode = countryEditor.text.toString().trim()
            CountryCodeDialog(context, accountViewModel, countryCode, {},
                {
                    selectedCountry = it
                    countryEditor.text = it
                    reportAvailability()
                })
                .show()
        }
        countryWarning = findViewById(R.id.text_country_warning_on_boarding)
        // INVISIBLE keeps the country warning's space in the layout, while the currency warning
        // below uses GONE and collapses.
        countryValidLiveData.observe(
            context as LifecycleOwner,
            { it ->
                countryWarning.visibility = if (it) View.INVISIBLE else View.VISIBLE
            })
        currencyEditor = findViewById(R.id.et_country_currency_editor_on_boarding)
        currencyEditor.text = selectedCurrency.displayName
        currencyEditor.setOnClickListener {
            val curCurrency = currencyEditor.text.toString().trim()
            // The currency field shows displayName, so the dialog receives the display name and
            // not a code.
            CurrencyDialog(context, curCurrency, {},
                {
                    selectedCurrency = it
                    currencyEditor.text = it.displayName
                    reportAvailability()
                })
                .show()
        }
        currencyWarning = findViewById(R.id.text_currency_warning_on_boarding)
        // Starts the country warning hidden; currencyValid has no value until saveAndValidate, so
        // its observer does not fire and the currency warning keeps its layout visibility.
        countryValid.value = true
        currencyValidLiveData.observe(
            context,
            { it ->
                currencyWarning.visibility = if (it) View.GONE else View.VISIBLE
            })
    }

    override fun isAvailable(): Boolean {
        // Compares untrimmed text, so a field holding only spaces counts as available here but
        // fails saveAndValidate.
        return currencyEditor.text.toString() != "" && countryEditor.text.toString() != ""
    }

    /**
     * Writes both picks to the view model even when a field is blank, then sets each validity
     * flag; returns true only when both trimmed texts are non-empty.
     */
    fun saveAndValidate(): Boolean {
        accountViewModel.currency = selectedCurrency
        accountViewModel.countryCode = selectedCountry
        countryValid.value = countryEditor.text.toString().trim() != ""
        currencyValid.value = currencyEditor.text.toString().trim() != ""
        return (currencyValid.value == true && countryValid.value == true)
    }
}
