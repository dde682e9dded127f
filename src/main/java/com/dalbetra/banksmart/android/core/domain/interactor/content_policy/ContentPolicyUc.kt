/*
 * No members are declared; FormData takes an instance on construction.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.content_policy

class ContentPolicyUc
