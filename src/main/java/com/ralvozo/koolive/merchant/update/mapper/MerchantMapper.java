/*
 * Loads the merchant profile by sending MerchantQuery with no variables and converting the reply
 * into a Merchant model. Server enums for currency and email subscription are translated into
 * Merchant's own nested enums, and language goes through Merchant.Language.factory. A null
 * merchant or any null field is replaced by a default: NONE currency, SUBSCRIBED, empty strings,
 * or the language built from Language.NONE.
 */
package com.ralvozo.koolive.merchant.update.mapper;

import com.ralvozo.koolive.graphql.MerchantQuery;
import com.ralvozo.koolive.enums.Currency;
import com.ralvozo.koolive.enums.Language;
import com.ralvozo.koolive.enums.SubscriptionStatus;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.api.apollo.QueryOperation;

import com.apollographql.apollo.api.Query;

import kotlin.Unit;

public final class MerchantMapper
    extends QueryOperation<Unit, Merchant, MerchantQuery.Data> {

  @Override
  protected Query<MerchantQuery.Data, MerchantQuery.Data, ?> buildQuery(Unit input) {
    return new MerchantQuery();
  }

  @Override
  protected Merchant mapData(MerchantQuery.Data data) {
    // A null merchant and a null currency both end up here as null and map to NONE.
    Currency currency = data.getMerchant() != null ? data.getMerchant().getCurrency() : null;
    Merchant.Currency MERCHANT_CURRENCY;

    if (currency != null) {
      // Each listed server currency maps to the Merchant.Currency constant of the same name. Any
      // server constant not listed falls to the default and becomes NONE, so a new server currency
      // also needs a case here.
      switch (currency) {
        case TWD:
          MERCHANT_CURRENCY = Merchant.Currency.TWD;
          break;
        case MYR:
          MERCHANT_CURRENCY = Merchant.Currency.MYR;
          break;
        case HKD:
          MERCHANT_CURRENCY = Merchant.Currency.HKD;
          break;
        case SGD:
          MERCHANT_CURRENCY = Merchant.Currency.SGD;
          break;
        case THB:
          MERCHANT_CURRENCY = Merchant.Currency.THB;
          break;
        case PHP:
          MERCHANT_CURRENCY = Merchant.Currency.PHP;
          break;
        case VND:
          MERCHANT_CURRENCY = Merchant.Currency.VND;
          break;
        case BND:
          MERCHANT_CURRENCY = Merchant.Currency.BND;
          break;
        case MMK:
          MERCHANT_CURRENCY = Merchant.Currency.MMK;
          break;
        case JPY:
          MERCHANT_CURRENCY = Merchant.Currency.JPY;
          break;
        case KRW:
          MERCHANT_CURRENCY = Merchant.Currency.KRW;
          break;
        case INR:
          MERCHANT_CURRENCY = Merchant.Currency.INR;
          break;
        case IDR:
          MERCHANT_CURRENCY = Merchant.Currency.IDR;
          break;
        case CNY:
          MERCHANT_CURRENCY = Merchant.Currency.CNY;
          break;
        case GBP:
          MERCHANT_CURRENCY = Merchant.Currency.GBP;
          break;
        case EUR:
          MERCHANT_CURRENCY = Merchant.Currency.EUR;
          break;
        case CAD:
          MERCHANT_CURRENCY = Merchant.Currency.CAD;
          break;
        case USD:
          MERCHANT_CURRENCY = Merchant.Currency.USD;
          break;
        default:
          MERCHANT_CURRENCY = Merchant.Currency.NONE;
          break;
      }
    } else MERCHANT_CURRENCY = Merchant.Currency.NONE;

    SubscriptionStatus subscriptionStatus = data.getMerchant() != null ? data.getMerchant().getEmailSubscribe() : null;
    Merchant.EmailSubscribeStatus emailSubscribeStatus;

    // Only an explicit UNSUBSCRIBED turns the subscription off. A null merchant, a null status or
    // any other constant becomes SUBSCRIBED.
    if (subscriptionStatus != null) {
      switch (subscriptionStatus) {
        case UNSUBSCRIBED:
          emailSubscribeStatus = Merchant.EmailSubscribeStatus.UNSUBSCRIBED;
          break;
        case SUBSCRIBED:
          //fall through
        default:
          emailSubscribeStatus = Merchant.EmailSubscribeStatus.SUBSCRIBED;
      }
    } else emailSubscribeStatus = Merchant.EmailSubscribeStatus.SUBSCRIBED;

    String
        EMAIL,
        PHONE,
        ID_LINE,
        COUNTRY;

    // The text fields default to an empty string rather than null when the merchant or the field
    // is absent.
    EMAIL = data.getMerchant() != null && data.getMerchant().getEmail() != null
        ? data.getMerchant().getEmail() : "";
    COUNTRY = data.getMerchant() != null && data.getMerchant().getCountry() != null
        ? data.getMerchant().getCountry() : "";
    PHONE = data.getMerchant() != null && data.getMerchant().getPhone() != null
        ? data.getMerchant().getPhone() : "";
    ID_LINE = data.getMerchant() != null && data.getMerchant().getLineId() != null
        ? data.getMerchant().getLineId() : "";
    // An absent language is passed to the factory as Language.NONE, so the result is whatever the
    // factory returns for NONE.
    Merchant.Language LANGUAGE = data.getMerchant() != null && data.getMerchant().getLanguage() != null
        ? Merchant.Language.factory.fromLanguageType(data.getMerchant().getLanguage()) : Merchant.Language.factory.fromLanguageType(
        Language.NONE);

    // The constructor takes email, line id, country, phone, in a different order from the
    // declarations above. All four are Strings, so a swap compiles and silently fills the wrong
    // fields.
    return new Merchant(EMAIL, ID_LINE, COUNTRY, PHONE, LANGUAGE, MERCHANT_CURRENCY,
        emailSubscribeStatus);
  }
}
