/*
 * Holds a list from a FloatScrollLoadTask and, when run, passes it with that task's scrollView to
 * FloatScrollView.access$3100.
 */
package com.nd.hilauncherdev.widget.wallpaper;

import java.util.List;

class ListUpdateTask implements Runnable
{
    final FloatScrollLoadTask loadTask;
    private final List itemList;
    
    ListUpdateTask(FloatScrollLoadTask loadTask, List list)
    {
        this.loadTask = loadTask;
        this.itemList = list;
    }

    @Override
    public void run()
    {
        FloatScrollView.access$3100(loadTask.scrollView, itemList);
    }
}
