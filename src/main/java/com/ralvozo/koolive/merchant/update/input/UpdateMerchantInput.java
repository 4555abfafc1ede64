/*
 * Holds the seven account settings that UpdateMerchantMapper.buildMutation turns into mutation
 * inputs; all are fixed at construction. In that mapper, a null currency, language or subscription
 * status, and a NONE currency, leave the field out of the mutation. Null strings are passed
 * through Input.fromNullable instead, so they are sent as null.
 */
package com.ralvozo.koolive.merchant.update.input;

import com.ralvozo.koolive.merchant.model.Merchant;

/**
 * The merchant's settings as the account page edits them, to be sent with updateMerchant.
 */
public final class UpdateMerchantInput {
    private final String email;
    private final String country;
    private final String phone;
    private final String lineId;
    private final Merchant.Currency currency;
    private final Merchant.Language language;
    private final Merchant.EmailSubscribeStatus emailSubscribeStatus;

    /**
     * The order is email, country, phone, lineId, which differs from Merchant's constructor in
     * UpdateMerchantMapper.mapData (email, lineId, country, phone), so positions don't carry over
     * between the two.
     */
    public UpdateMerchantInput(String email, String country, String phone, String lineId, Merchant.Currency currency,
                               Merchant.Language language, Merchant.EmailSubscribeStatus emailSubscribeStatus) {
        this.email = email;
        this.country = country;
        this.phone = phone;
        this.lineId = lineId;
        this.currency = currency;
        this.language = language;
        this.emailSubscribeStatus = emailSubscribeStatus;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getLineId() {
        return this.lineId;
    }

    public final Merchant.Currency getCurrency() {
        return this.currency;
    }

    public final Merchant.Language getLanguage() {
        return this.language;
    }

    public final Merchant.EmailSubscribeStatus getEmailSubscribeStatus() {
        return this.emailSubscribeStatus;
    }
}
