/*
 * Subscription hook for the personal-info request whose call does nothing, so no loading state is
 * shown.
 */
package com.sw.huomadianjing.module.wo.api;

import rx.functions.Action0;

 class PersonalInfoStartAction implements Action0 {
  final PersonalInfoApiImpl owner;
  PersonalInfoStartAction(PersonalInfoApiImpl owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
  }
}
