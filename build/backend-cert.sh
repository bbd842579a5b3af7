#!/bin/bash
# The backend stand-in's TLS key and certificate for 127.0.0.1 (keystore.p12), and a trust store
# holding only that certificate, which the test JVM uses as javax.net.ssl.trustStore.
# Usage: backend-cert.sh <out dir> <keytool>
set -e
out=$1
keytool=$2
[ -f "$out/truststore.p12" ] && exit 0
mkdir -p "$out"
"$keytool" -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
  -ext SAN=ip:127.0.0.1 -keystore "$out/keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit
"$keytool" -exportcert -alias backend -keystore "$out/keystore.p12" -storepass changeit -file "$out/backend.cer"
"$keytool" -importcert -noprompt -alias backend -file "$out/backend.cer" -keystore "$out/truststore.p12" \
  -storetype PKCS12 -storepass changeit
