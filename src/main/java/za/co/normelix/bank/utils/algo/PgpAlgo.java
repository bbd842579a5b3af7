/*
 * Encrypts a string into an ASCII-armored OpenPGP message for the public key text held in
 * ConstantFile. The static block registers the Spongy Castle provider under the name "SC", which
 * the encryptor and key method look up, and loads the key text and fingerprint calculator. encrypt
 * parses the key ring, takes its first encryption-capable key, wraps the data in a literal packet
 * compressed with ZIP, then encrypts that with AES-256 plus an integrity packet and returns the
 * armored text.
 */
package za.co.normelix.bank.utils.algo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Date;
import java.util.Iterator;

import org.spongycastle.bcpg.ArmoredInputStream;
import org.spongycastle.bcpg.ArmoredOutputStream;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.openpgp.PGPCompressedData;
import org.spongycastle.openpgp.PGPCompressedDataGenerator;
import org.spongycastle.openpgp.PGPEncryptedData;
import org.spongycastle.openpgp.PGPEncryptedDataGenerator;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPLiteralData;
import org.spongycastle.openpgp.PGPLiteralDataGenerator;
import org.spongycastle.openpgp.PGPObjectFactory;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.spongycastle.openpgp.operator.jcajce.JcePGPDataEncryptorBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcePublicKeyKeyEncryptionMethodGenerator;

import za.co.normelix.bank.utils.ConstantFile;

public class PgpAlgo {

    private static final String PROVIDER = "SC";
    private static String PublicKey = "";
    private static BcKeyFingerprintCalculator bcKeyFingerprintCalculator;


    static {
        // Must run before encrypt, since the builders with setProvider(PROVIDER) fail if no
        // provider of that name is registered.
        Security.addProvider(new BouncyCastleProvider());  // Add SC
        PublicKey = ConstantFile.PGP_PUBLIC_KEY;
        bcKeyFingerprintCalculator = new BcKeyFingerprintCalculator();
    }

    public static String encrypt(String data) throws IOException, PGPException {
        byte[] clearTextBytes = data.getBytes();
        PGPPublicKeyRing pgpPublicKeyRing = getPGPPublicKeyRing();
        PGPPublicKey pgpPublicKey = getPublicKey(pgpPublicKeyRing);

        PGPCompressedDataGenerator compressedDataGenerator;
        OutputStream literalDataGeneratorOut;
        ByteArrayOutputStream encryptedDataOut = new ByteArrayOutputStream();
        ArmoredOutputStream armorOut = new ArmoredOutputStream(encryptedDataOut);
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        // Packets nest inside out: the literal packet is written through ZIP compression into
        // bOut, and those compressed bytes are encrypted later as one block.
        compressedDataGenerator = new PGPCompressedDataGenerator(
                PGPCompressedData.ZIP);
        literalDataGeneratorOut = compressedDataGenerator.open(bOut);
        PGPLiteralDataGenerator literalDataGenerator = new PGPLiteralDataGenerator();
        Date now = new Date();
        // The length given must match the bytes written, because the literal packet header
        // declares it in advance.
        OutputStream literalDataGeneratorOutputStream = literalDataGenerator
                .open(literalDataGeneratorOut, PGPLiteralData.BINARY, PGPLiteralData.CONSOLE,
                        clearTextBytes.length, now);
        literalDataGeneratorOutputStream.write(clearTextBytes);
        // Closing the literal generator and then the compressor flushes both packets into bOut;
        // bOut is read only after this, so the order matters.
        literalDataGenerator.close();
        compressedDataGenerator.close();

        // The integrity packet lets the receiver detect altered ciphertext, and the SecureRandom
        // supplies the session key.
        PGPEncryptedDataGenerator encryptedDataGenerator =
                new PGPEncryptedDataGenerator(
                        new JcePGPDataEncryptorBuilder(PGPEncryptedData.AES_256)
                                .setWithIntegrityPacket(true).setSecureRandom(new SecureRandom())
                                .setProvider(PROVIDER)
                );

        if (pgpPublicKey != null) {
            encryptedDataGenerator.addMethod(new JcePublicKeyKeyEncryptionMethodGenerator(pgpPublicKey).setProvider(PROVIDER));
            byte[] pgpPublicKeyEncryptedData = bOut.toByteArray();
            // Opening with a known length writes a definite-length packet sized to the compressed
            // bytes.
            OutputStream outputStream = encryptedDataGenerator.open(armorOut, pgpPublicKeyEncryptedData.length);
            outputStream.write(pgpPublicKeyEncryptedData);
            outputStream.close();
        }
        // Closing the armor stream writes the armor footer, so the bytes are read only afterwards.
        armorOut.close();
        return new String(encryptedDataOut.toByteArray());
    }

    /**
     * Casts the first object read from the armored key text; text whose first object is not a
     * public key ring throws ClassCastException.
     */
    private static PGPPublicKeyRing getPGPPublicKeyRing() throws IOException {
        ArmoredInputStream keyIn;
        keyIn = new ArmoredInputStream(new ByteArrayInputStream(PublicKey.getBytes()));
        PGPObjectFactory objFactory = new PGPObjectFactory(keyIn, bcKeyFingerprintCalculator);
        return (PGPPublicKeyRing) objFactory.nextObject();
    }

    /**
     * Scans keys in ring order and returns the first that can encrypt, or null when none can.
     */
    private static PGPPublicKey getPublicKey(PGPPublicKeyRing pgpPublicKeyRing) {
        Iterator rngIter = pgpPublicKeyRing.getPublicKeys();
        PGPPublicKey key;
        while (rngIter.hasNext()) {
            key = (PGPPublicKey) rngIter.next();
            if (key.isEncryptionKey()) {
                return key;
            }
        }
        return null;
    }

}
