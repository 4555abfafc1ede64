/*
 * CurrencyTest checks two things about Merchant.Currency: how many decimal digits each currency
 * has, and the display-name lookup through Currency.factory. Each test stops Koin afterwards,
 * because the app starts Koin with every test's Application.
 */
package com.ralvozo.koolive.merchant.model;

import static org.junit.Assert.assertEquals;

import com.ralvozo.koolive.merchant.model.Merchant.Currency;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {

    /**
     * Robolectric builds a new Application for each test, and the app starts Koin in it. Stopping
     * the global context here lets the next test start Koin again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void taiwanDollarYenWonAndDongHaveNoDecimalsOthersTwo() {
        assertEquals(0, Currency.TWD.getDecimalDigits());
        assertEquals(0, Currency.JPY.getDecimalDigits());
        assertEquals(0, Currency.KRW.getDecimalDigits());
        assertEquals(0, Currency.VND.getDecimalDigits());
        // USD stands for the two-digit case.
        assertEquals(2, Currency.USD.getDecimalDigits());
    }

    @Test
    public void displayNameMapsBackToItsCurrencyAndUnknownNamesToTaiwanDollar() {
        // The round trip covers every currency from getAllCurrencies. It only holds while no two
        // currencies share a display name.
        for (Currency currency : Currency.factory.getAllCurrencies()) {
            assertEquals(currency, Currency.factory.fromDisplayName(currency.getDisplayName()));
        }
        // An unknown name falls back to TWD rather than to null or an exception.
        assertEquals(Currency.TWD, Currency.factory.fromDisplayName("Zorkmid"));
    }
}
