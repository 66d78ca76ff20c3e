package com.si.simembers.api;

import app.logging.Logger;
import io.reactivex.functions.Consumer;

/**
 * Error consumers of the timed module subscriptions (main banner paging, live notice countdown,
 * marketing banner paging): the timer stops and the error is logged with its module's name.
 */
public final class ApiSwitchHandler implements Consumer<Throwable> {
    public static final ApiSwitchHandler HOME_MAIN_BANNER = new ApiSwitchHandler("HomeMainBanner");
    public static final ApiSwitchHandler LIVE_NOTICE_BANNER = new ApiSwitchHandler("LiveNoticeBanner");
    public static final ApiSwitchHandler MARKETING_MODULE = new ApiSwitchHandler("MarketingModule");
    public static final ApiSwitchHandler PROM_BANNER = new ApiSwitchHandler("PromBanner");
    public final String module;

    public ApiSwitchHandler(String module) {
        this.module = module;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.error(throwable, module + " timer error > " + throwable.getMessage());
    }
}
