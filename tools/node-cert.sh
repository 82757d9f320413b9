#!/usr/bin/env bash
# Build step (run by Maven in generate-test-resources): makes the TLS certificate of the backend
# replacement (stubs/node) for this checkout, never committed: a key store for the node
# (node.p12) and a trust store with its certificate only (trust.p12), which the test JVM trusts
# through -Djavax.net.ssl.trustStore (surefire argLine). Its names (SANs) are every name in
# stubs/node/hosts. Made again when the hosts file changes or the certificate is 20 days old.
set -euo pipefail
base=$1 out=$2 pass=$3
hosts="$base/stubs/node/hosts" ks="$out/node.p12" ts="$out/trust.p12"
mkdir -p "$out"
if [ -f "$ks" ] && [ -f "$ts" ] && [ "$ks" -nt "$hosts" ] && [ -n "$(find "$ks" -mtime -20)" ]; then exit 0; fi
rm -f "$ks" "$ts" "$out/node.crt"
san=$(sed 's/#.*//' "$hosts" | awk 'NF > 1 { for (i = 2; i <= NF; i++) print "dns:" $i }' | sort -u | paste -sd,)
keytool -genkeypair -alias node -keyalg RSA -keysize 2048 -validity 30 -dname "CN=node stand-in" \
  -ext "SAN=$san" -storetype PKCS12 -keystore "$ks" -storepass "$pass" -keypass "$pass" 2>/dev/null
keytool -exportcert -alias node -keystore "$ks" -storepass "$pass" -rfc -file "$out/node.crt" 2>/dev/null
keytool -importcert -noprompt -alias node -file "$out/node.crt" -storetype PKCS12 -keystore "$ts" -storepass "$pass" 2>/dev/null
echo "node certificate: $out/node.crt for $san"
