/*
 * Carries no members; FormData takes one at construction.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.securityquestions

class SecurityQuestionsUc
