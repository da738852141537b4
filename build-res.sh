#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, in target/): unpacks the AARs that
# copy-dependencies put in target/aars/<scope>/, puts their classes on the class path and
# makes R from src/main/res and the AARs' resources with Debian's aapt.
set -euo pipefail
base=$1
cd "$base/target"
mkdir -p aar classes test-classes generated-sources/r

unpack() { # archive folder
  mkdir -p "$2"
  if command -v unzip > /dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

res_dirs=()
packages=()
for scope_dir in aars/*; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  dest=classes
  [ "$scope" = test ] && dest=test-classes
  for f in "$scope_dir"/*.aar; do
    name=$(basename "$f" .aar)
    dir=aar/$name
    if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
      rm -rf "$dir"
      unpack "$PWD/$f" "$dir"
      if [ -f "$dir/classes.jar" ]; then
        unpack "$PWD/$dir/classes.jar" "$dest"
      fi
      if [ -d "$dir/res" ]; then
        # aapt2-only <id name="x"/> tags become <item type="id" name="x"/> for aapt.
        for x in $(grep -rl '<id ' "$dir/res" || true); do
          sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g' "$x"
        done
      fi
    fi
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F app.ap_
