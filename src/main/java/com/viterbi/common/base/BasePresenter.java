package com.viterbi.common.base;

/**
 * The presenter type that a screen names as the second type argument of
 * {@link WrapperBaseActivity}.
 */
public interface BasePresenter {
}
