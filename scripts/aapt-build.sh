#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) as: aapt-build.sh BASEDIR BUILDDIR
#  - every AAR dependency (all scopes) was copied by maven-dependency-plugin:copy-dependencies
#    to BUILDDIR/aars/*.aar (unpack-dependencies can't: plexus-archiver has no 'aar' unarchiver)
#  - unzips each AAR, then its classes.jar (and libs/*.jar) into BUILDDIR/classes,
#    so AAR classes are on the compile and the test class path
#  - compiles app res + every AAR's res/ with Debian's aapt into BUILDDIR/aapt/resources.ap_
#  - writes R.java for the app package and for every AAR package with a non-empty R.txt
#    into BUILDDIR/generated-sources/aapt (same ids in all of them)
set -euo pipefail
shopt -s nullglob
base=$1
out=$2
aars=$out/aars
gen=$out/generated-sources/aapt
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ] || ! command -v unzip >/dev/null; then
  echo "aapt, framework-res.apk or unzip missing: run scripts/install-build-deps.sh" >&2
  exit 1
fi

mkdir -p "$out/classes" "$gen" "$out/aapt"
res_args=()
pkgs=()
# aapt: app res first, then the AARs' res in this (alphabetical) order; on a duplicate the first -S wins.
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$out/aapt/resources.ap_"
