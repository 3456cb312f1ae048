/*
 * Single callback signalling that submitting feedback has finished, carrying no data.
 */
package com.valdalor.elfnovel.network.contract;

public interface IFeedbackContract$View extends CommonContract$BaseView {
    void onFeedbackFinish();
}
