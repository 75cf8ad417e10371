package com.fenrito.etrack.ui;

/**
 * WOSignatureScreen as opened by SubmitOfflineEvents for the reviewed offline rows (extras
 * Mstr_WOService_Id, StatusID and flagDel "1"): same signature, same post, then the WOSDetails
 * upload and clear.
 */
public class WOSignatureScreenReview extends WOSignatureScreen {
}
