package com.norletix.go_app.launcher

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * A plain stand-in for the device's "AndroidKeyStore" security provider, which Robolectric does not have. The
 * host installs it before the application starts, as a device's system has it in place. The app's secure settings
 * (settings/SecurePreferences, through androidx.security's MasterKey and Tink) generate their AES master key under
 * an alias here and read it back; the key is a JDK AES key that the JDK's ciphers use. With a folder, the keys are
 * kept there too, so that a new app process finds its key again, as on a device.
 */
object DeviceKeyStore {
    private const val NAME = "AndroidKeyStore"
    private val keys = ConcurrentHashMap<String, SecretKey>()
    private val dates = ConcurrentHashMap<String, Date>()
    @Volatile private var file: File? = null

    /** Installs the provider (in place of an earlier one) with the keys kept in [dir], or in memory alone. */
    fun install(dir: File? = null) {
        keys.clear()
        dates.clear()
        file = dir?.let { File(it, "keys.properties") }
        file?.takeIf { it.isFile }?.let { f ->
            val props = Properties().apply { f.inputStream().use(::load) }
            props.stringPropertyNames().forEach { alias ->
                keys[alias] = SecretKeySpec(Base64.getDecoder().decode(props.getProperty(alias)), "AES")
                dates[alias] = Date(f.lastModified())
            }
        }
        Security.removeProvider(NAME)
        Security.addProvider(DeviceProvider())
    }

    private fun save() {
        val f = file ?: return
        f.parentFile?.mkdirs()
        val props = Properties()
        keys.forEach { (alias, key) -> props.setProperty(alias, Base64.getEncoder().encodeToString(key.encoded)) }
        f.outputStream().use { props.store(it, "device key store") }
    }

    class DeviceProvider : Provider(NAME, "1.0", "Stand-in for the device's AndroidKeyStore") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    /** The key store: secret keys by alias. */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = dates[alias]
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = SecretKeySpec(key.encoded, key.algorithm)
            dates[alias] = Date()
            save()
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("protected key entries")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificate entries")
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
            dates.remove(alias)
            save()
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /**
     * Generates an AES key of the spec's size and keeps it under the spec's alias (KeyGenParameterSpec, read by its
     * getters so that the spec of any Robolectric sandbox serves).
     */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
        }

        override fun engineGenerateKey(): SecretKey {
            val name = alias ?: throw IllegalStateException("not initialised")
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            keys[name] = key
            dates[name] = Date()
            save()
            return key
        }
    }
}
