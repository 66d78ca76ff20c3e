#!/usr/bin/env bash
# Unpack every AAR listed (colon-separated) in $1/aars.txt:
#  - classes.jar and libs/*.jar are extracted into $2 (target/classes), so they are on the
#    compile class path (maven-compiler-plugin/kotlin put the output dir first) and the test class path;
#  - each AAR's res/ is rewritten so Debian's aapt (v1, API-29 framework) accepts it, and its res/ dir, package
#    name and R.txt are recorded, in Maven's resolution order, in $1/res-dirs.txt, $1/packages.txt, $1/rtxt.txt.
set -euo pipefail
AAR_DIR="$1"; OUT="$2"; FRAMEWORK="${3:-/usr/share/android-framework-res/framework-res.apk}"
mkdir -p "$AAR_DIR" "$OUT"
FW_ATTRS="$AAR_DIR/framework-attrs.txt"
if [ ! -s "$FW_ATTRS" ]; then
  aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$FW_ATTRS"
fi
fix_res() {
  local res="$1"
  # 1. drop variants for API >= 30 (they use framework resources aapt's API-29 framework lacks; base variants remain)
  find "$res" -mindepth 1 -maxdepth 1 -type d | grep -E -- '-v(3[0-9]|[4-9][0-9])($|-)' | xargs -r rm -rf || true
  find "$res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                       # 2. <id name=x/> (aapt2 only)
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;             # 3. no format= on android: attrs
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")}{$1$2}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g; # 4. 30% dimens
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)\s*</dimen>}{<item name="$1" type="dimen" format="float">$2</item>}g;   # 4b. unitless dimens
  '
  # 5. aapt v1 resolves @id/x only if x was already declared with @+id: declare on every use
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  # 6. inline <macro> (aapt2 only); 7. drop android:X attributes that API 29 does not know (android:lStar, ...)
  perl -e '
    use strict; my ($res,$list)=@ARGV; my (%ok,%m);
    open my $l,"<",$list or die; while(<$l>){chomp;$ok{$_}=1}
    my @files=split /\0/, `find "$res" -name "*.xml" -print0`;
    my %txt; for my $f (@files){ open my $h,"<",$f; local $/; $txt{$f}=<$h>; close $h;
      while($txt{$f}=~m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs){ $m{$1}=$2; } }
    for (1..5){ for my $k (keys %m){ $m{$k}=~s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1}?$m{$1}:"\@macro/$1"}ge; } }
    for my $f (@files){ my $t=$txt{$f}; my $o=$t;
      if(%m){ $t=~s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
              $t=~s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1}?$m{$1}:"\@macro/$1"}ge; }
      $t=~s{\s*<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>}{$ok{$1}?$&:""}ge;
      $t=~s{\s*<item\s+name="android:([A-Za-z0-9_]+)"\s*>.*?</item>}{$ok{$1}?$&:""}gse;
      $t=~s{\s+android:([A-Za-z0-9_]+)="[^"]*"}{$ok{$1}?$&:""}ge if $f!~m{/values};
      if($t ne $o){ open my $w,">",$f; print $w $t; close $w; } }
  ' "$res" "$FW_ATTRS"
}
: > "$AAR_DIR/res-dirs.txt"; : > "$AAR_DIR/packages.txt"; : > "$AAR_DIR/rtxt.txt"
tr ':' '\n' < "$AAR_DIR/aars.txt" | while read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d="$AAR_DIR/$name"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -d "$d/res" ] && fix_res "$d/res"
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$OUT"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then echo "$d/res" >> "$AAR_DIR/res-dirs.txt"; fi
  [ -f "$d/R.txt" ] && echo "$d/R.txt" >> "$AAR_DIR/rtxt.txt"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && echo "$pkg" >> "$AAR_DIR/packages.txt"
done
echo "unpack-aars: $(wc -l < "$AAR_DIR/res-dirs.txt") res dirs, $(wc -l < "$AAR_DIR/packages.txt") packages"
