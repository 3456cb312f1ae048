/*
 * Callbacks a screen implements to receive an author's detail bean and the outcome of follow and
 * unfollow actions.
 */
package com.valdalor.elfnovel.network.contract;

import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;

public interface AuthorDetailContract$View extends CommonContract$BaseView {
    /**
     * 获取作家详情
     */
    void onAuthorDetailResult(TAuthorBean tAuthorBean);

    //关注
    void onFollowResult();

    //取消关注
    void onUnfollowResult();

}
