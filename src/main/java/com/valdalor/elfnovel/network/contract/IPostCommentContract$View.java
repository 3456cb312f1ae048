/*
 * Callbacks for comment posting: success without data, or an error code with a message.
 */
package com.valdalor.elfnovel.network.contract;

public interface IPostCommentContract$View extends CommonContract$BaseView {
    void onPostCommentResult();

    void onPostError(int errorCode, String msg);
}
