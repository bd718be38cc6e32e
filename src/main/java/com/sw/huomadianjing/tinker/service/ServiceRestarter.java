/*
 * Links the screen-off callback to SampleResultService, ending the process through
 * killProcessQuietly once the screen turns off.
 */
package com.sw.huomadianjing.tinker.service;

class ServiceRestarter implements SampleResultService.ScreenOffRegistrar.ScreenOffCallback {
    final SampleResultService service;

    ServiceRestarter(SampleResultService service) {
        this.service = service;
    }

    @Override
    public void onScreenOff() {
        service.killProcessQuietly();
    }
}
