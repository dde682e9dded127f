/*
 * No members declared; passed to FormData at construction.
 */
package com.dalbetra.banksmart.android.core.domain.interactor.khanepani

class KhanepaniUc
