#!/bin/sh
# Unpacks Maven's AARs into target/classes; Debian's aapt makes R.
set -e
out=target/aar; rm -rf $out; mkdir -p $out target/classes target/generated-sources/r
res=""; pkgs=""
for aar in "$@"; do
  d=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    # aapt 10 rejects the short <id name=.../> form some libraries use.
    find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J target/generated-sources/r -F target/app.apk
