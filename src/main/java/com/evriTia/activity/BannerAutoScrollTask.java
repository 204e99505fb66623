package com.evriTia.activity;

/**
 * Runs until MainActivity starts another task or is destroyed; an interrupt is only printed. With
 * lastIndex 2 the pages go 0, 1, 2, 0.
 */
final class BannerAutoScrollTask implements Runnable {
    final MainActivity mainActivity;
    private final int lastIndex;

    public void run() {
        // advance the banner every 8 seconds unless paused, wrapping after lastIndex
        while (mainActivity.scrollTask == this) {
            // The 8-second sleep happens while holding the pagerHandler lock. Any other block
            // synchronized on pagerHandler waits for it.
            synchronized (mainActivity.pagerHandler) {
                try {
                    Thread.sleep(8000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // While paused, pageIndex stays put and the loop just sleeps again.
                if (!mainActivity.paused) {
                    if (mainActivity.pageIndex < lastIndex) {
                        mainActivity.pageIndex = mainActivity.pageIndex + 1;
                    } else {
                        mainActivity.pageIndex = 0;
                    }

                    mainActivity.pagerHandler.sendEmptyMessage(0);
                    continue;
                }
            }
        }
    }

    BannerAutoScrollTask(MainActivity activity, int lastIndex) {
        mainActivity = activity;
        this.lastIndex = lastIndex;
    }
}
