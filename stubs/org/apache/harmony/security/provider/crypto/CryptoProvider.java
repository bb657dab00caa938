/*
 * Stand-in for the platform's old "Crypto" security provider, which Links.generateKey asks
 * for: gone from Android 9 on and absent on the JVM. Its SHA1PRNG hands on to the JDK's,
 * which is repeatable for a seed set before first use. The platform registered it; here
 * the host (the tests) does, with Security.addProvider.
 */
package org.apache.harmony.security.provider.crypto;

import java.security.Provider;

public final class CryptoProvider extends Provider {
    public CryptoProvider() {
        super("Crypto", "1.0", "SHA1PRNG handed on to the JDK's");
        put("SecureRandom.SHA1PRNG", "sun.security.provider.SecureRandom");
    }
}
