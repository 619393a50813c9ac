package com.nd.hilauncherdev.kitset.commonview;

/**
 * Passes the finished callback on as view.onStepEnd(index).
 */
class StepEndListener extends com.b.a.c {
    final CommonLoadingView view;
    private final int index;

    StepEndListener(CommonLoadingView view, int index){
        this.view = view;
        this.index = index;
    }

    @Override
    public void c(com.b.a.a_2 animator) {
        view.onStepEnd(index);
    }

}
