package app.visibility;

public final class DefaultVisibilityController extends VisibilityController {
    @Override
    public int getLayoutId() {
        return R.layout.linearlayout_base_part;
    }

    @Override
    protected int getHeaderId() {
        return R.id.linearlayout_menu_part;
    }

    @Override
    protected int getFooterId() {
        return R.id.linearlayout_waiting_page;
    }

    @Override
    protected int getContentId() {
        return R.id.handler_flag;
    }
}
