/*
 * Swaps camera decoding for a typed field whose trimmed text goes back to the caller.
 */
package in.backfeed.ConsumerPhone.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Stands in for the camera barcode scanner of the device library, which is not available. The
 * code a camera would read is typed (or pasted) into the field; "Scan" returns it as the extra
 * SCAN_RESULT with RESULT_OK, as the scanner does. Back returns RESULT_CANCELED. Started with the
 * action in.backfeed.ConsumerPhone.zxing.client.android.SCAN; SCAN_MODE is ignored.
 */
public class CaptureActivity extends Activity {

    EditText et_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        et_code = new EditText(this);
        et_code.setHint("Code to scan");
        et_code.setSingleLine(true);
        et_code.setImeOptions(EditorInfo.IME_ACTION_DONE);
        root.addView(et_code, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button scan = new Button(this);
        scan.setText("Scan");
        scan.setOnClickListener(view -> returnCode());
        root.addView(scan, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private void returnCode() {
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "Enter a code", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        // Only the text is set; the ZXing scanner also returns SCAN_RESULT_FORMAT and other
        // extras, which read as null here.
        result.putExtra("SCAN_RESULT", code);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
