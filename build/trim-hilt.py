#!/usr/bin/env python3
"""Trim AlviVioApplication_HiltComponents.java to what the build holds.

usage: trim-hilt.py KEPT_OUT_LIST [IN_JAVA [OUT_JAVA]]
  KEPT_OUT_LIST  paths relative to src/main/java, one a line ('#' lines are comments)
  IN_JAVA        default /work/main/src/main/java/com/norletix/go_app/AlviVioApplication_HiltComponents.java
  OUT_JAVA       default IN_JAVA (written in place)
Hilt's processor lists only the entry points and modules that are compiled. This removes from the components'
implements-lists (and the imports) each X_GeneratedInjector / entry point whose own file, or whose injected
class X, is kept out (or missing from the tree), and from the @Component/@Subcomponent module lists each module
whose file (or, for X_HiltModules, whose view model X) is kept out. Each removed name is printed on stdout.
Env SRC: the source root (default /work/main/src/main/java).
"""
import os, re, sys

SRC = os.environ.get('SRC', '/work/main/src/main/java')
kept = sys.argv[1]
inp = sys.argv[2] if len(sys.argv) > 2 else os.path.join(SRC, 'com/norletix/go_app/AlviVioApplication_HiltComponents.java')
out = sys.argv[3] if len(sys.argv) > 3 else inp

out_files = set()
for line in open(kept):
    line = line.strip()
    if line and not line.startswith('#'):
        out_files.add(line)

# index: fully qualified top-level name -> file (relative), from each file's package and its top-level declarations
decl = re.compile(r'^(?:(?:public|internal|private|abstract|open|sealed|data|final|fun|annotation|enum|inline|value)\s+)*'
                  r'(?:class|interface|object|@interface|enum)\s+(\w+)', re.M)
index = {}
for dp, _, fs in os.walk(SRC):
    for f in fs:
        if not (f.endswith('.kt') or f.endswith('.java')):
            continue
        p = os.path.join(dp, f)
        rel = os.path.relpath(p, SRC)
        try:
            s = open(p, encoding='utf-8', errors='replace').read()
        except OSError:
            continue
        m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
        pkg = m.group(1) if m else ''
        for name in decl.findall(s):
            index.setdefault(pkg + '.' + name, []).append(rel)
        index.setdefault(pkg + '.' + f.rsplit('.', 1)[0], []).append(rel)


def files_of(fqcn):
    """Files that may declare fqcn (or its outermost declared enclosing class)."""
    parts = fqcn.split('.')
    for i in range(len(parts), 0, -1):
        k = '.'.join(parts[:i])
        if k in index:
            return index[k]
    return None


def is_out(fqcn):
    fs = files_of(fqcn)
    if fs is None:
        return True                       # not in the tree at all
    return all(f in out_files for f in fs)


def library(fqcn):
    return fqcn.startswith(('dagger.', 'androidx.hilt.', 'java.', 'javax.'))


src = open(inp).read()
pkg = re.search(r'^package\s+([\w.]+);', src, re.M).group(1)
imports = {}
for m in re.finditer(r'^import\s+([\w.]+);', src, re.M):
    imports[m.group(1).rsplit('.', 1)[1]] = m.group(1)


def qualify(name):
    head = name.split('.')[0]
    if head in imports:
        return imports[head] + name[len(head):]
    if re.match(r'[a-z]', name):           # already qualified
        return name
    return pkg + '.' + name


removed = []


def drop(fq, why):
    removed.append((fq, why))


def check_supertype(name):
    """True if this implements-list entry must go."""
    fq = qualify(name)
    if library(fq):
        return False
    if is_out(fq):
        drop(fq, 'own file kept out')
        return True
    if fq.endswith('_GeneratedInjector'):
        target = fq[:-len('_GeneratedInjector')]
        if is_out(target):
            drop(fq, 'injected class %s kept out' % target.rsplit('.', 1)[1])
            return True
    return False


def check_module(name):
    fq = qualify(name)
    if library(fq) or fq.startswith(pkg + '.AlviVioApplication_HiltComponents') or re.match(r'^\w+BuilderModule$', name):
        return False
    if is_out(fq):
        drop(fq, 'module file kept out')
        return True
    m = re.match(r'(.*)_HiltModules\.(?:BindsModule|KeyModule)$', fq)
    if m and is_out(m.group(1)):
        drop(fq, 'view model %s kept out' % m.group(1).rsplit('.', 1)[1])
        return True
    return False


# 1. implements lists of the nested component classes
def trim_implements(mo):
    head, body, tail = mo.group(1), mo.group(2), mo.group(3)
    items = [x for x in re.split(r',', body)]
    keep = []
    for it in items:
        nm = it.strip()
        if nm and check_supertype(nm):
            continue
        keep.append(it)
    # keep the layout of the surviving lines
    new = ','.join(keep)
    return head + new + tail


src = re.sub(r'(public abstract static class \w+ implements)(.*?)(\{)', trim_implements, src, flags=re.S)


# 2. module lists
def trim_modules(mo):
    head, body, tail = mo.group(1), mo.group(2), mo.group(3)
    entries = [e for e in body.split(',')]
    keep = [e for e in entries if not (e.strip() and check_module(re.sub(r'\.class$', '', e.strip())))]
    new = ','.join(keep)
    new = re.sub(r',\s*$', '\n      ', new) if keep else new
    return head + new + tail


src = re.sub(r'(modules\s*=\s*\{)(.*?)(\})', trim_modules, src, flags=re.S)

# 3. imports no longer used
body_wo_imports = re.sub(r'^import .*;$', '', src, flags=re.M)
def trim_import(mo):
    fq = mo.group(1)
    simple = fq.rsplit('.', 1)[1]
    if any(fq == r[0] or fq.startswith(r[0] + '.') or r[0].startswith(fq + '.') for r in removed) and not re.search(r'\b%s\b' % re.escape(simple), body_wo_imports):
        return ''
    return mo.group(0)


src = re.sub(r'^import\s+([\w.]+);\n', trim_import, src, flags=re.M)
# tidy the comma before a closing brace of an implements list (only when its last entry was removed)
src = re.sub(r',(\s*\{)', r'\1', src)

open(out, 'w').write(src)
for fq, why in removed:
    print('%s\t%s' % (fq, why))
print('# removed %d' % len(removed), file=sys.stderr)
