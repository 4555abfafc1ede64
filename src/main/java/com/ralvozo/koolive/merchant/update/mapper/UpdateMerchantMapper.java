/*
 * Converts in both directions between the account page's UpdateMerchantInput and the
 * updateMerchant mutation, through the two MutationOperation overrides. buildMutation turns each
 * field into an Apollo Input. mapData turns the returned merchant back into a Merchant. Currency
 * and subscription status cross between the app's Merchant enums and the schema enums by matching
 * constant names, while language goes through Merchant.Language.factory. A null updateMerchant
 * still yields a Merchant, with every field at its default.
 */
package com.ralvozo.koolive.merchant.update.mapper;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.ralvozo.koolive.api.apollo.MutationOperation;
import com.ralvozo.koolive.enums.Currency;
import com.ralvozo.koolive.enums.Language;
import com.ralvozo.koolive.enums.SubscriptionStatus;
import com.ralvozo.koolive.graphql.UpdateMerchantMutation;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.merchant.update.input.UpdateMerchantInput;

/**
 * Sends the merchant's edited settings with updateMerchant and maps the stored result back to a
 * Merchant with the same defaults as MerchantMapper: "" for strings, NONE for currency and
 * language, SUBSCRIBED unless the server says UNSUBSCRIBED.
 */
public final class UpdateMerchantMapper
    extends MutationOperation<UpdateMerchantInput, Merchant, UpdateMerchantMutation.Data> {

  /**
   * Valueless fields become absent Inputs; the rest are sent as given.
   */
  @Override
  protected Mutation<UpdateMerchantMutation.Data, UpdateMerchantMutation.Data, ?> buildMutation(UpdateMerchantInput input) {
    // NONE is no currency: the field is left out, so the stored one stays.
    Input<Currency> currency = input.getCurrency() == null || input.getCurrency() == Merchant.Currency.NONE
        ? Input.<Currency>absent() : Input.fromNullable(Currency.valueOf(input.getCurrency().name()));
    // Unlike currency, a NONE language isn't dropped: only null is absent, and any other value,
    // NONE included, goes through toLanguageType.
    Input<Language> language = input.getLanguage() == null
        ? Input.<Language>absent()
        : Input.fromNullable(Merchant.Language.factory.toLanguageType(input.getLanguage()));
    // Converted by constant name, so a Merchant.EmailSubscribeStatus without a same-named
    // SubscriptionStatus makes valueOf throw IllegalArgumentException.
    Input<SubscriptionStatus> emailSubscribe = input.getEmailSubscribeStatus() == null
        ? Input.<SubscriptionStatus>absent()
        : Input.fromNullable(SubscriptionStatus.valueOf(input.getEmailSubscribeStatus().name()));
    // fromNullable marks each string as given even when null, so a null email is sent as an
    // explicit null rather than left out.
    return new UpdateMerchantMutation(Input.fromNullable(input.getEmail()), Input.fromNullable(input.getCountry()),
        Input.fromNullable(input.getPhone()), Input.fromNullable(input.getLineId()), currency, language, emailSubscribe);
  }

  /**
   * Reads the merchant as the server returns it after the update.
   */
  @Override
  protected Merchant mapData(UpdateMerchantMutation.Data data) {
    UpdateMerchantMutation.UpdateMerchant merchant = data.getUpdateMerchant();
    Merchant.Currency currency = Merchant.Currency.NONE;
    // A schema value the generated enum doesn't know arrives as UNKNOWN__ and maps to NONE; any
    // other value must also exist by name in Merchant.Currency, or valueOf throws.
    if (merchant != null && merchant.getCurrency() != null && merchant.getCurrency() != Currency.UNKNOWN__) {
      currency = Merchant.Currency.valueOf(merchant.getCurrency().name());
    }
    // Only an explicit UNSUBSCRIBED unsubscribes; a null merchant, a null status or any other
    // value gives SUBSCRIBED.
    Merchant.EmailSubscribeStatus emailSubscribeStatus = merchant != null
        && merchant.getEmailSubscribe() == SubscriptionStatus.UNSUBSCRIBED
        ? Merchant.EmailSubscribeStatus.UNSUBSCRIBED : Merchant.EmailSubscribeStatus.SUBSCRIBED;
    // Language.NONE stands in for a missing merchant or language, so the factory always receives a
    // non-null value.
    Merchant.Language language = Merchant.Language.factory.fromLanguageType(
        merchant != null && merchant.getLanguage() != null ? merchant.getLanguage() : Language.NONE);
    // Arguments follow Merchant's order: email, lineId, country, phone.
    return new Merchant(orEmpty(merchant != null ? merchant.getEmail() : null),
        orEmpty(merchant != null ? merchant.getLineId() : null),
        orEmpty(merchant != null ? merchant.getCountry() : null),
        orEmpty(merchant != null ? merchant.getPhone() : null),
        language, currency, emailSubscribeStatus);
  }

  /**
   * Turns null into the empty string so that Merchant's string fields get "" instead of null.
   */
  private static String orEmpty(String value) {
    return value != null ? value : "";
  }
}
