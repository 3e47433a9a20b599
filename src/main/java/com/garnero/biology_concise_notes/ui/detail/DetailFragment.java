/*
 * Shows one chapter's notes in a WebView after two layers of decryption. The "path" argument is
 * reduced to a bare note name, which locates a serialized SealedObject under the notes asset
 * folder. That object is unsealed with a DES cipher into a Notes value whose text is Base64
 * ciphertext. The text is then AES-decrypted, written back into the Notes and loaded as HTML, with
 * the bio asset folder as the base URL.
 */
package com.garnero.biology_concise_notes.ui.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garnero.biology_concise_notes.R;
import com.garnero.biology_concise_notes.model.Notes;

import common.notes.app.crypto.DesKeyProvider;
import common.shared.security.aes.AesKeyHolder;

import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

public class DetailFragment extends Fragment {

    public WebView webView;
    public ProgressBar progressBar;
    public Notes notes;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String path = bundle.getString("path");

        progressBar = view.findViewById(R.id.progress_bar);

        webView = view.findViewById(R.id.webview_detail);
        webView.setWebChromeClient(new WebChromeClient());
        // The client only hides the progress bar once a page finishes loading; onPageStarted adds
        // nothing to the default behaviour.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);

        // Extracting path from eg. bio/bioch1.html
        String fileName = path.substring(path.indexOf("/") + 1);

        // Extracting rel. url: eg. bioch1 from bioch1.html
        String noteName = fileName.substring(0, fileName.length() - 5);

        // For "bio/bioch1.html" this gives "notes/bioch1": the note name drops the last five
        // characters, which are the ".html" suffix. A path with no slash is used whole, because
        // indexOf returns -1 and the substring starts at 0.
        String assetPath = "notes/" + noteName;

        try {
            InputStream inputStream = getContext().getAssets().open(assetPath);
            ObjectInputStream ois = new ObjectInputStream(inputStream);
            // The asset must hold a serialized SealedObject whose payload is a Notes instance, or
            // a cast throws.
            SealedObject sealedObject = (SealedObject) ois.readObject();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, DesKeyProvider.getKey());
            notes = (Notes) sealedObject.getObject(cipher);
            // The streams are closed only on success, and the ObjectInputStream is closed before
            // the asset stream it wraps.
            ois.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encryptedStrInFile = notes.getText();
        String decryptedString = null;
        try {
            AesKeyHolder.setKey("YOUR_AES_KEY_HEX");
            Cipher cipher_aes = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            cipher_aes.init(Cipher.DECRYPT_MODE, AesKeyHolder.secretKey);
            // The note text is Base64-decoded first, then AES-decrypted in ECB mode with the PKCS5
            // padding removed, and the bytes are turned into a String with the platform default
            // charset.
            decryptedString = new String(cipher_aes.doFinal(Base64.decode(encryptedStrInFile, Base64.DEFAULT)));
        } catch (Exception e) {
            Log.e("AES", "Error while decrypting: " + e.toString());
        }
        // The plaintext replaces the ciphertext in notes, so the HTML loaded below comes from this
        // field.
        notes.setText(decryptedString);

        // Load content
        // The base URL lets relative links and images in the HTML resolve against the bio asset
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/bio/", notes.getText(), "text/html", "UTF-8", null);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }
}
