#!/usr/bin/env python3
"""Copies each AAR's res/ (as unpacked by the build into target/aars/<name>/res) into OUT/<name>/res,
rewriting the few aapt2-only forms that Debian's aapt (aapt 1) cannot read:
  <id name="x"/>               -> <item type="id" name="x"/>
  <macro name="m">v</macro>    -> removed; every @macro/m reference is replaced by v
  an attr named twice in one <declare-styleable> -> the second is dropped
  a format given to an android: attr in a <declare-styleable> -> dropped (aapt 1 takes it for a redefinition)
  <dimen name="d">30%</dimen>  -> <item name="d" type="dimen" format="fraction">30%</item>
  folders qualified -v34 and later -> left out (the framework table aapt links against is API 33's)
  "@id/x" in a layout naming an id declared further down -> "@+id/x" (aapt 1 reads layouts in one pass)
Prints, for aapt, the -S options (one per library with resources) and the --extra-packages list.
Usage: prep_libres.py AARS_DIR OUT_DIR"""
import os, re, shutil, sys
from xml.dom import minidom

aars, out = sys.argv[1], sys.argv[2]
shutil.rmtree(out, ignore_errors=True)
libs = sorted(d for d in os.listdir(aars) if os.path.isdir(os.path.join(aars, d, 'res')))
macros = {}
# first pass: collect macros
for d in libs:
    for dp, dn, fn in os.walk(os.path.join(aars, d, 'res')):
        for f in fn:
            if f.endswith('.xml') and os.path.basename(dp).startswith('values'):
                t = open(os.path.join(dp, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
                    macros[m.group(1)] = m.group(2).strip()

def expand(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1), v) if depth < 10 else v

def dedupe_styleables(t):
    def fix(m):
        seen = set()
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', attr, m.group(2), flags=re.S)
        return m.group(1) + body + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix, t, flags=re.S)

pkgs = []
sopts = []
for d in libs:
    src = os.path.join(aars, d, 'res')
    files = [os.path.join(dp, f) for dp, dn, fn in os.walk(src) for f in fn
             if not re.search(r'-v(3[4-9]|[4-9][0-9])$', os.path.basename(dp))]
    if not files:
        continue
    dst = os.path.join(out, d, 'res')
    for p in files:
        q = os.path.join(dst, os.path.relpath(p, src))
        os.makedirs(os.path.dirname(q), exist_ok=True)
        if p.endswith('.xml'):
            t = open(p, encoding='utf-8').read()
            t2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t2 = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t2)
            t2 = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t2, flags=re.S)
            if '@macro/' in t2:
                t2 = expand(t2)
            t2 = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t2)
            if '/layout' in os.path.dirname(p):
                t2 = re.sub(r'"@id/', '"@+id/', t2)
            t2 = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t2)
            t2 = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t2)
            if '<declare-styleable' in t2:
                t2 = dedupe_styleables(t2)
            open(q, 'w', encoding='utf-8').write(t2)
        else:
            shutil.copyfile(p, q)
    sopts.append('-S ' + dst)
    man = os.path.join(aars, d, 'AndroidManifest.xml')
    if os.path.exists(man):
        m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
        if m and m.group(1) not in pkgs:
            pkgs.append(m.group(1))
open(os.path.join(out, 'sopts.txt'), 'w').write('\n'.join(sopts) + '\n')
open(os.path.join(out, 'extra-packages.txt'), 'w').write(':'.join(pkgs) + '\n')
print(len(sopts), 'libraries with resources;', len(pkgs), 'packages;', len(macros), 'macros')
