#!/bin/bash
# Second javac pass: runs Dagger's own processor (dagger-compiler 2.56.2) over the Hilt component
# declaration only, and compiles the files that need the component it generates.
#   usage: dagger-pass.sh KOTLIN_CLASSES_DIR JAVA_CLASSES_DIR OUT_DIR [HILT_COMPONENTS_JAVA]
# The first pass (kotlinc, then javac -proc:none) leaves out the four files below; their
# classes, DaggerAlviVioApplication_HiltComponents_SingletonC and its generated source land in OUT_DIR
# (sources in OUT_DIR/gen). HILT_COMPONENTS_JAVA: a trimmed copy of AlviVioApplication_HiltComponents.java
# (build/trim-hilt.py) to use instead of the tree's.
# Env (set by pom.xml's execution dagger-component): SRC (the four files' source root), LIBCP (the library class
# path), PROCPATH (dagger-compiler and the libraries it runs on).
set -e
K=${1:?kotlin classes}; J=${2:?java classes}; OUT=${3:?out dir}; HC=$4
: "${SRC:?}" "${LIBCP:?}" "${PROCPATH:?}"
rm -rf "$OUT"; mkdir -p "$OUT/gen" "$OUT/src/com/norletix/go_app"
FILES="AlviVioApplication_HiltComponents Hilt_AlviVioApplication AlviVioApplication_MembersInjector AlviVioApplication_GeneratedInjector"
# AlviVioApplication kept out of the build: the component alone (its injector interface is then trimmed away too)
[ -f "$K/com/norletix/go_app/AlviVioApplication.class" ] || FILES="AlviVioApplication_HiltComponents"
for f in $FILES; do
  cp "$SRC/com/norletix/go_app/$f.java" "$OUT/src/com/norletix/go_app/"
done
[ -n "$HC" ] && cp "$HC" "$OUT/src/com/norletix/go_app/AlviVioApplication_HiltComponents.java"
# 1. Dagger's processor over the component declaration: writes DaggerAlviVioApplication_HiltComponents_SingletonC
#    to $OUT/gen. Its compile then names the module factories / members injectors that the tree lacks (modules
#    that Dagger did not process in the first pass).
CP="$K:$J:$LIBCP"
set +e
javac -J-Xmx4g --release 17 -encoding UTF-8 -nowarn -Xmaxerrs 100000 -implicit:none -sourcepath "" \
  -processorpath "$PROCPATH" \
  -Adagger.fastInit=enabled -Adagger.formatGeneratedSource=disabled -Adagger.strictSuperficialValidation=disabled \
  -classpath "$CP" -s "$OUT/gen" -d "$OUT" \
  $(find "$OUT/src" -name '*.java') > "$OUT/dagger.log" 2>&1
rc=$?
set -e
if [ $rc -ne 0 ]; then
  if grep -q '\[Dagger/' "$OUT/dagger.log" || [ -z "$(find "$OUT/gen" -name 'Dagger*.java')" ]; then
    cat "$OUT/dagger.log"; echo "dagger pass: Dagger reported errors (above)"; exit 1
  fi
  # 2. the missing factories, written from the compiled modules (following the tree's given *_Factory classes)
  cp "$OUT/dagger.log" "$OUT/gen/dagger.log"
  python3 "$(dirname "$0")/gen-factories.py" "$OUT/gen/dagger.log" "$CP" "$OUT/factories"
  rm -f "$OUT/gen/dagger.log"
  # 3. compile the component, the four files and the written factories (no processing)
  javac -J-Xmx4g --release 17 -encoding UTF-8 -nowarn -Xmaxerrs 100000 -implicit:none -sourcepath "" -proc:none \
    -classpath "$CP" -d "$OUT" \
    $(find "$OUT/src" "$OUT/gen" "$OUT/factories" -name '*.java' 2>/dev/null)
fi
echo "dagger pass: OK -> $OUT"
