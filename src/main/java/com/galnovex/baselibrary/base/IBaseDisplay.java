package com.galnovex.baselibrary.base;

/**
 * Base view of the library's MVP screens. Every XContract.View extends it, and the base activities
 * and fragments implement it, so NetworkTransformer can show the loading dialog and the error of a
 * request on whatever screen started it.
 */
public interface IBaseDisplay {

    /**
     * Shows the shared loading dialog while a request runs.
     */
    void showProgressDialog();

    /**
     * Closes the loading dialog again.
     */
    void hideProgressDialog();

    /**
     * Shows the message of a failed request.
     */
    void showErrorMsg(String msg);
}
