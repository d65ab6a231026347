package com.alvivio.richtexteditor.assets

import com.alvivio.richtexteditor.platformJavascript

/**
 * The editor's base script: the RE object, its contenteditable element and the calls the view
 * makes that platformJavascript does not define. State goes back to the view through the
 * re-state://, re-selection:// and re-focus:// schemes it listens for.
 */
private val baseJavascript = """
var RE = {};
RE.editor = document.getElementById('editor');

RE.getHtml = function() {
    return RE.editor.innerHTML;
}

RE.getText = function() {
    return RE.editor.innerText;
}

RE.getEditorHeight = function() {
    return RE.editor.scrollHeight;
}

RE.enabledEditingItems = function(e) {
    var items = [];
    var commands = ['bold', 'italic', 'subscript', 'superscript', 'strikeThrough', 'underline',
        'insertOrderedList', 'insertUnorderedList', 'justifyCenter', 'justifyFull', 'justifyLeft', 'justifyRight'];
    var names = ['bold', 'italic', 'subscript', 'superscript', 'strikethrough', 'underline',
        'orderedList', 'unorderedList', 'justifyCenter', 'justifyFull', 'justifyLeft', 'justifyRight'];
    for (var i = 0; i < commands.length; i++) {
        if (document.queryCommandState(commands[i])) {
            items.push(names[i]);
        }
    }
    var formatBlock = document.queryCommandValue('formatBlock');
    if (formatBlock.length > 0) {
        items.push(formatBlock);
    }
    window.location.href = "re-state://" + encodeURI(items.join(','));
}

RE.exec = function(command) {
    document.execCommand(command, false, null);
    RE.enabledEditingItems();
}

RE.setBold = function() { RE.exec('bold'); }
RE.setItalic = function() { RE.exec('italic'); }
RE.setUnderline = function() { RE.exec('underline'); }
RE.setStrikeThrough = function() { RE.exec('strikeThrough'); }
RE.setUnorderedList = function() { RE.exec('insertUnorderedList'); }
RE.setOrderedList = function() { RE.exec('insertOrderedList'); }

RE.getSelection = function() {
    var selection = window.getSelection();
    var text = selection.toString();
    var node = selection.anchorNode ? selection.anchorNode.parentNode : null;
    if (node && node.nodeName === 'A') {
        window.location.href = "re-selection://" + encodeURIComponent(text + "--url-selected--" + node.getAttribute('href'));
    } else {
        window.location.href = "re-selection://" + encodeURIComponent(text);
    }
    return text;
}

RE.prepareInsert = function() {
    RE.backuprange();
}

RE.startMention = function() {
    RE.insertHTML('<mention-started>@</mention-started>');
}

RE.insertMention = function(name, attributes) {
    var started = RE.editor.getElementsByTagName('mention-started');
    var html = '<span class="mention" ' + attributes + '>@' + name + '</span>&nbsp;';
    if (started.length > 0) {
        var marker = started[0];
        var holder = document.createElement('span');
        holder.innerHTML = html;
        while (holder.firstChild) {
            marker.parentNode.insertBefore(holder.firstChild, marker);
        }
        marker.parentNode.removeChild(marker);
        RE.callback();
    } else {
        RE.insertHTML(html);
    }
}

RE.editor.addEventListener("focus", function() { window.location.href = "re-focus://true"; });
RE.editor.addEventListener("blur", function() { window.location.href = "re-focus://false"; });
RE.editor.addEventListener("click", function() { RE.backuprange(); RE.enabledEditingItems(); });
"""

/** The page the editor WebView loads: one contenteditable element driven by the RE script. */
val RTE_HTML: String = editorHtml(platformJavascript())

/** The editor page with the given platform script after the base script. */
fun editorHtml(platformScript: String): String = """
<!DOCTYPE html>
<html>
<head>
<meta name="viewport" content="user-scalable=no, width=device-width, initial-scale=1.0">
<meta charset="utf-8">
<style>
html, body { margin: 0; padding: 0; height: 100%; }
#editor { outline: 0; min-height: 100%; overflow-wrap: break-word; }
#editor[placeholder]:empty:not(:focus):before { content: attr(placeholder); opacity: .5; }
</style>
</head>
<body>
<div id="editor" contenteditable="true"></div>
<script type="text/javascript">
""" + baseJavascript + platformScript + """
</script>
</body>
</html>
"""
