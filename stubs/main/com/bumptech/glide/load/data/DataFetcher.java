// Replacement for Glide's DataFetcher: loads one model's data and hands it to a callback.
package com.bumptech.glide.load.data;

import callbacks.ResultCallback;

public interface DataFetcher {
    /**
     * Hands the data to callback.onResult, or the failure to callback.onLoadFailed.
     */
    void loadData(ResultCallback callback);

    /**
     * Closes what loadData opened.
     */
    void cleanup();

    Class getDataClass();
}
