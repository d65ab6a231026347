#!/usr/bin/env python3
"""Write the Dagger factories that the generated component needs and the tree lacks.

usage: gen-factories.py JAVAC_LOG CLASSPATH OUT_SRC_DIR
Reads the javac log of a dagger pass, takes each `cannot find symbol ... Foo_BarFactory` /
`Foo_MembersInjector` that the generated component refers to, and writes that class, following the given
generated ones (tree's *_Factory / *_MembersInjector): a Factory for a module's @Provides method
(static proxy that calls the module, the object's INSTANCE or the static method) or a members injector's
static inject methods. Types come from the compiled module class (javap). Prints what it wrote.
"""
import os, re, subprocess, sys

log, cp, out = sys.argv[1], sys.argv[2], sys.argv[3]
text = open(log).read()
missing = set()
for m in re.finditer(r'error: cannot find symbol\n.*\n.*\n\s*symbol:\s+(?:variable|class)\s+(\w+(?:Factory|_MembersInjector))\n\s*location: .*?([\w.]+)?\n', text):
    missing.add(m.group(1))
# package of each missing name: from the component's source, via its fully qualified references
gen = {}
for m in re.finditer(r'([a-z][\w]*(?:\.[a-z_][\w]*)*)\.(\w+(?:Factory|_MembersInjector))\b', text):
    gen.setdefault(m.group(2), set()).add(m.group(1))
comp_src = ''
for dp, _, fs in os.walk(os.path.dirname(log)):
    for f in fs:
        if f.startswith('Dagger') and f.endswith('.java'):
            comp_src += open(os.path.join(dp, f)).read()
for m in re.finditer(r'([a-z][\w]*(?:\.[a-z_][\w]*)+)\.(\w+(?:Factory|_MembersInjector))\b', comp_src):
    gen.setdefault(m.group(2), set()).add(m.group(1))
for m in re.finditer(r'^package ([\w.]+);', comp_src, re.M):
    for name in missing:
        gen.setdefault(name, set()).add(m.group(1))

_javap_cache = {}


def javap(cls):
    if cls not in _javap_cache:
        r = subprocess.run(['javap', '-v', '-p', '-cp', cp, cls], capture_output=True, text=True)
        _javap_cache[cls] = r.stdout if r.returncode == 0 else None
    return _javap_cache[cls]


def parse_sig(s, i=0):
    """JVM (generic) type signature -> (java source type, next index)."""
    c = s[i]
    prim = {'Z': 'boolean', 'B': 'byte', 'C': 'char', 'S': 'short', 'I': 'int', 'J': 'long', 'F': 'float', 'D': 'double', 'V': 'void'}
    if c in prim:
        return prim[c], i + 1
    if c == '[':
        t, j = parse_sig(s, i + 1)
        return t + '[]', j
    if c == 'T':
        j = s.index(';', i)
        return 'Object', j + 1
    if c == 'L':
        j = i + 1
        name = ''
        args = ''
        while True:
            k = j
            while s[k] not in '<;.':
                k += 1
            name += s[j:k]
            if s[k] == '<':
                k += 1
                parts = []
                while s[k] != '>':
                    if s[k] == '*':
                        parts.append('?'); k += 1
                    elif s[k] == '+':
                        t, k = parse_sig(s, k + 1); parts.append('? extends ' + t)
                    elif s[k] == '-':
                        t, k = parse_sig(s, k + 1); parts.append('? super ' + t)
                    else:
                        t, k = parse_sig(s, k); parts.append(t)
                args = '<' + ', '.join(parts) + '>'
                k += 1
            if s[k] == '.':
                name += '$'; j = k + 1; args = ''
                continue
            return name.replace('/', '.').replace('$', '.') + args, k + 1
    raise ValueError(s[i:])


def method_sig(desc):
    """'(A;B;)R' -> ([params], ret)"""
    assert desc[0] == '('
    i = 1; ps = []
    while desc[i] != ')':
        t, i = parse_sig(desc, i); ps.append(t)
    r, _ = parse_sig(desc, i + 1)
    return ps, r


BOX = {'boolean': 'Boolean', 'byte': 'Byte', 'char': 'Character', 'short': 'Short', 'int': 'Integer', 'long': 'Long', 'float': 'Float', 'double': 'Double'}


def find_method(jp, name):
    # blocks: "  <modifiers> <type> name(...);\n    descriptor: ...\n    flags: ...\n ... Signature: #n // sig"
    for blk in re.split(r'\n(?=  \S)', jp):
        m = re.match(r'  ([\w\s]*?)\s*([\w.$<>\[\], ?]+) (\w+)\(', blk)
        if not m or m.group(3) != name:
            continue
        desc = re.search(r'descriptor: (\S+)', blk).group(1)
        sig = re.search(r'Signature: #\d+\s+// (\S+)', blk)
        static = 'static' in m.group(1).split()
        nullable = 'Nullable' in blk.split('RuntimeInvisibleAnnotations')[-1] if 'Nullable' in blk else False
        return (sig.group(1) if sig else desc), static, nullable
    return None


def write(pkg, simple, body):
    d = os.path.join(out, pkg.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, simple + '.java'), 'w') as f:
        f.write('package %s;\n\n' % pkg + body)
    print('wrote %s.%s' % (pkg, simple))


def gen_factory(pkg, simple):
    base = simple[:-len('Factory')]
    us = [i for i, ch in enumerate(base) if ch == '_']
    for i in reversed(us):
        mod_bin = pkg + '.' + base[:i].replace('_', '$')
        meth = base[i + 1:]
        meth = meth[0].lower() + meth[1:]
        jp = javap(mod_bin)
        if not jp:
            continue
        fm = find_method(jp, meth)
        if not fm:
            continue
        sig, static, nullable = fm
        ps, ret = method_sig(sig)
        mod_src = mod_bin.replace('$', '.')
        is_object = re.search(r'public static final %s INSTANCE;' % re.escape(mod_bin.replace('$', '.')), jp.replace('$', '.')) is not None
        instance = not static and not is_object
        rbox = BOX.get(ret, ret)
        fields, cparams, gets, pparams, args = [], [], [], [], []
        if instance:
            fields.append('  private final %s module;\n' % mod_src)
            cparams.append('%s module' % mod_src)
            gets.append('module')
            pparams.append('%s instance' % mod_src)
        for n, t in enumerate(ps):
            pv = 'p%dProvider' % n
            lazy = re.match(r'dagger\.Lazy<(.*)>$', t)
            prov = re.match(r'(?:javax\.inject|jakarta\.inject|dagger\.internal)\.Provider<(.*)>$', t)
            inner = (lazy or prov).group(1) if (lazy or prov) else BOX.get(t, t)
            inner = re.sub(r'^\? extends ', '', inner)
            fields.append('  private final dagger.internal.Provider<%s> %s;\n' % (inner, pv))
            cparams.append('dagger.internal.Provider<%s> %s' % (inner, pv))
            gets.append('dagger.internal.DoubleCheck.lazy(%s)' % pv if lazy else pv if prov else '%s.get()' % pv)
            pparams.append('%s p%d' % (t, n))
            args.append('p%d' % n)
        target = ('instance' if instance else (mod_src + '.INSTANCE' if is_object else mod_src)) + '.%s(%s)' % (meth, ', '.join(args))
        call = target if (nullable or ret in BOX) else 'dagger.internal.Preconditions.checkNotNullFromProvides(%s)' % target
        names = [c.split(' ')[-1] for c in cparams]
        body = 'public final class %s implements dagger.internal.Factory<%s> {\n' % (simple, rbox)
        body += ''.join(fields) + '\n'
        body += '  public %s(%s) {\n%s  }\n\n' % (simple, ', '.join(cparams), ''.join('    this.%s = %s;\n' % (n, n) for n in names))
        body += '  @Override\n  public %s get() {\n    return %s(%s);\n  }\n\n' % (rbox, meth, ', '.join(gets))
        body += '  public static %s create(%s) {\n    return new %s(%s);\n  }\n\n' % (simple, ', '.join(cparams), simple, ', '.join(names))
        body += '  public static %s %s(%s) {\n    return %s;\n  }\n}\n' % (ret, meth, ', '.join(pparams), call)
        write(pkg, simple, body)
        return True
    return False


def gen_members_injector(pkg, simple):
    target_bin = pkg + '.' + simple[:-len('_MembersInjector')].replace('_', '$')
    jp = javap(target_bin)
    if not jp:
        return False
    tsrc = target_bin.replace('$', '.')
    body = 'public final class %s {\n  private %s() {\n  }\n' % (simple, simple)
    n = 0
    for blk in re.split(r'\n(?=  \S)', jp):
        if 'javax.inject.Inject' not in blk:
            continue
        m = re.match(r'  [\w\s]*?\s([\w.$<>\[\], ?]+) (\w+);', blk)
        if not m:
            continue
        desc = re.search(r'descriptor: (\S+)', blk).group(1)
        sig = re.search(r'Signature: #\d+\s+// (\S+)', blk)
        t, _ = parse_sig(sig.group(1) if sig else desc)
        f = m.group(2)
        body += '\n  public static void inject%s(%s instance, %s %s) {\n    instance.%s = %s;\n  }\n' % (f[0].upper() + f[1:], tsrc, t, f, f, f)
        n += 1
    body += '}\n'
    write(pkg, simple, body)
    return True


for simple in sorted(missing):
    pkgs = gen.get(simple, set())
    ok = False
    for pkg in pkgs:
        if simple.endswith('_MembersInjector'):
            ok = gen_members_injector(pkg, simple) or ok
        else:
            ok = gen_factory(pkg, simple) or ok
        if ok:
            break
    if not ok:
        print('NOT WRITTEN %s (packages %s)' % (simple, ','.join(sorted(pkgs)) or '?'), file=sys.stderr)
