import com.garnero.biology_concise_notes.model.Notes;

import common.notes.app.crypto.DesKeyProvider;
import common.shared.security.aes.AesKeyHolder;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

/**
 * Writes the notes assets src/main/assets/notes/bioch1 .. bioch14 in the form DetailFragment
 * reads: a serialized SealedObject (DES, DesKeyProvider's key) of a Notes whose text is Base64 of
 * the AES/ECB/PKCS5 encryption (AesKeyHolder's key) of the chapter's page. Each page is a
 * placeholder. Run from the project's root after a build:
 * java -cp target/classes tools/SealNotes.java
 */
public class SealNotes {

    public static void main(String[] args) throws Exception {
        String[] titles = {"Introduction to Biology", "Chemistry of Life", "Cell & Cell Theory",
                "Mitosis & Meiosis", "Cell Components", "Cell Powerhouse", "Cell Metabolism", "Cell DNA",
                "Photosynthesis", "Evolution", "Genetics", "Ecology", "Anatomy Basics", "Body Planes"};
        AesKeyHolder.setKey("YOUR_AES_KEY_HEX");
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5PADDING");
        aes.init(Cipher.ENCRYPT_MODE, AesKeyHolder.secretKey);
        Cipher des = Cipher.getInstance("DES");
        des.init(Cipher.ENCRYPT_MODE, DesKeyProvider.getKey());
        for (int i = 0; i < titles.length; i++) {
            String page = "<html><body><h1>" + titles[i] + "</h1><p>A placeholder: this chapter's notes are not"
                    + " part of this repository.</p></body></html>";
            String text = Base64.getEncoder().encodeToString(aes.doFinal(page.getBytes(StandardCharsets.UTF_8)));
            try (ObjectOutputStream out = new ObjectOutputStream(
                    new FileOutputStream("src/main/assets/notes/bioch" + (i + 1)))) {
                out.writeObject(new SealedObject(new Notes(text), des));
            }
        }
    }
}
