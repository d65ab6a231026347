#!/bin/bash
# Run by the build (maven-antrun-plugin): compiles src/main/AndroidManifest.xml, src/main/res and the AARs'
# resources (unpacked into target/aars/<name>/res) into target/res/resources.ap_ with Debian's aapt, the
# resource package that Robolectric loads, and writes the R class of each AAR package under target/res/gen.
# Usage: build/res/link.sh TARGET_DIR
set -e
T=$1
OUT=$T/res
H=$(cd "$(dirname "$0")" && pwd)
mkdir -p $OUT
# The framework table to link against: android-all 13's AndroidManifest.xml and resources.arsc as an .apk
# (aapt cannot read SDK 35's table).
FW=$OUT/android-all-13-res.apk
if [ ! -f $FW ]; then
  python3 - "$T"/fw/android-all-*.jar "$FW" <<'PY'
import sys, zipfile
src, dst = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(src) as z, zipfile.ZipFile(dst, 'w', zipfile.ZIP_STORED) as o:
    for n in ('AndroidManifest.xml', 'resources.arsc'):
        o.writestr(n, z.read(n))
PY
fi
python3 $H/prep_libres.py $T/aars $OUT/libres
# aapt 1 insists that attr be the package's first type (0x7f01), where R (numbered as aapt2 numbers) has anim,
# with attr at 0x7f04. So aapt links a copy of res/ whose public.xml puts anim at 0x7f04, and
# swap_types.py then swaps types 01 and 04 in the package, in its compiled XML files and in the R classes.
rm -rf $OUT/gen $OUT/app-res; mkdir -p $OUT/gen; cp -r src/main/res $OUT/app-res
sed -i -E 's/(<public type="anim" name="[^"]+" id="0x7f)01/\104/' $OUT/app-res/values/public.xml
# aapt 1 knows no res/navigation: the graphs go in as type "transition" (same length), renamed back afterwards.
if [ -d $OUT/app-res/navigation ]; then
  mkdir -p $OUT/app-res/transition; mv $OUT/app-res/navigation/* $OUT/app-res/transition/; rmdir $OUT/app-res/navigation
fi
sed -i 's/type="navigation"/type="transition"/' $OUT/app-res/values/public.xml
grep -rl '@navigation/' $OUT/app-res | xargs -r sed -i 's#@navigation/#@transition/#g'
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I $FW \
  -S $OUT/app-res $(cat $OUT/libres/sopts.txt) \
  --extra-packages $(cat $OUT/libres/extra-packages.txt) \
  $([ -d $T/aars/assets ] && echo -A $T/aars/assets) \
  -J $OUT/gen \
  -F $OUT/resources.ap_
python3 $H/swap_types.py $OUT/resources.ap_ --java $OUT/gen
# The app's R is src/main/java/com/norletix/go_app/R.java (same values): only the libraries' R classes are kept.
rm -f $OUT/gen/com/norletix/go_app/R.java
