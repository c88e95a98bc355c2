/*
 * Keeps one shared table of media content types, each with a file extension and the protocols that
 * can carry it, and answers lookups in both directions. Formats and protocols are linked
 * many-to-many: every format lists its protocols, every protocol lists its formats, and protocol
 * objects are shared through the manager's map. The built-in table is filled on the first call
 * that reads it. getAndroidMIME turns a content type into the MIME type that Android's MimeTypeMap
 * gives for its extension.
 */
package com.evradex.android.media;

import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormatManager {

	/**
	 * A content type with its extension and an ordered list of protocols. It is an inner class so
	 * it can reach the manager's shared protocol map.
	 */
	private final class Format {
		private final String extension;

		private final String mimeType;

		private final List<Protocol> protocols = new ArrayList<Protocol>();

		/**
		 * The same object as FormatManager.this, named so that setProtocols can reach the
		 * manager's protocol map past this class's own protocols field.
		 */
		private FormatManager owner = FormatManager.this;

		public Format(String mimeType, String extension) {
			this.mimeType = mimeType;
			this.extension = extension;
		}

		public final String getExtension2() {
			return extension;
		}

		public final String[] getProtocols() {
			ArrayList<String> list = new ArrayList<String>();
			for (Protocol p : protocols) {
				list.add(p.name);
			}
			return list.toArray(new String[list.size()]);
		}

		/**
		 * Looks up each name in the shared map and creates a Protocol only for a new name, so two
		 * formats naming "http" share one object. The format is then added to that protocol as
		 * well, keeping both sides linked.
		 */
		public final void setProtocols(String[] protocolNames) {
			protocols.clear();
			for (String protocolName : protocolNames) {
				Protocol protocol;
				if (owner.protocols.containsKey(protocolName)) {
					protocol = owner.protocols.get(protocolName);
				} else {
					protocol = owner.new Protocol(protocolName);
					owner.protocols.put(protocolName, protocol);
				}

				protocol.addFormat(this);
				protocols.add(protocol);
			}
		}
	}

	/**
	 * A protocol name with the formats that named it, kept in registration order.
	 */
	private final class Protocol {
		private final List<Format> formats = new ArrayList<Format>();

		private final String name;

		public Protocol(String name) {
			this.name = name;
		}

		final void addFormat(Format format) {
			formats.add(format);
		}

		/**
		 * The order follows registration, so "rtp" gives video/H263, video/mp4, video/mpg4, and
		 * "capture" gives audio/amr-nb, image/jpg, image/jpeg, video/H263.
		 */
		public final String[] getMimeTypes() {
			ArrayList<String> list = new ArrayList<String>();
			for (Format format : formats) {
				list.add(format.mimeType);
			}
			return list.toArray(new String[list.size()]);
		}
	}

	/**
	 * Created eagerly with empty maps. The table is filled later, on the first lookup.
	 */
	private static final FormatManager instance = new FormatManager();

	public static FormatManager getInstance() {
		return instance;
	}

	/**
	 * Keyed by the exact content type string. Lookups are case-sensitive, so "video/h263" is not
	 * found while "video/H263" is.
	 */
	private final Map<String, Format> formats = new HashMap<String, Format>();

	/**
	 * Keyed by protocol name. After registration it holds six entries: file, http, https, capture,
	 * rtsp and rtp.
	 */
	private final Map<String, Protocol> protocols = new HashMap<String, Protocol>();

	private boolean initialized = false;

	private FormatManager() {

	}

	/**
	 * Synchronized and guarded by initialized, so concurrent first lookups fill the table only
	 * once. Each later call only checks the flag.
	 */
	private synchronized void registerDefaultFormats() {
		if (!initialized) {
			initialized = true;

			// Several types share one extension, so audio/aac and audio/mp4 both map to 3gp. Only
			// the content types have to be unique.
			registerFormat("audio/aac", "3gp", new String[] { "file", "http",
					"https" });
			registerFormat("audio/3gp", "3gp", new String[] { "file", "http",
					"https" });
			registerFormat("audio/mp4", "3gp", new String[] { "file", "http",
					"https" });
			registerFormat("audio/m4a", "3gp", new String[] { "file", "http",
					"https" });
			registerFormat("audio/amr", "3gp", new String[] { "file", "http",
					"https" });
			registerFormat("audio/amr-nb", "3gp", new String[] { "file",
					"http", "https", "capture" });
			registerFormat("audio/amr-wb", "3gp", new String[] { "file",
					"http", "https" });
			registerFormat("audio/mp3", "mp3", new String[] { "file", "http",
					"https" });
			registerFormat("audio/x-mp3", "mp3", new String[] { "file", "http",
					"https" });
			registerFormat("audio/mpeg", "mp3", new String[] { "file", "http",
					"https" });
			registerFormat("audio/midi", "mid", new String[] { "file", "http",
					"https" });
			registerFormat("audio/mid", "mid", new String[] { "file", "http",
					"https" });
			registerFormat("audio/x-mid", "mid", new String[] { "file", "http",
					"https" });
			registerFormat("audio/xmf", "mid", new String[] { "file", "http",
					"https" });
			registerFormat("audio/mxmf", "mid", new String[] { "file", "http",
					"https" });
			registerFormat("audio/rtttl", "mid", new String[] { "file", "http",
					"https" });
			registerFormat("audio/rtx", "mid", new String[] { "file", "http",
					"https" });
			registerFormat("audio/ota", "mid", new String[] { "file", "http",
					"https" });
			registerFormat("audio/imy", "mid", new String[] { "file", "http",
					"https" });
			registerFormat("audio/ogg", "ogg", new String[] { "file", "http",
					"https" });
			registerFormat("audio/pcm", "wav", new String[] { "file", "http",
					"https" });
			registerFormat("audio/wav", "wav", new String[] { "file", "http",
					"https" });
			registerFormat("audio/x-wav", "wav", new String[] { "file", "http",
					"https" });
			registerFormat("image/jpg", "jpg", new String[] { "file", "http",
					"https", "capture" });
			registerFormat("image/jpeg", "jpg", new String[] { "file", "http",
					"https", "capture" });
			registerFormat("image/gif", "gif", new String[] { "file", "http",
					"https" });
			registerFormat("image/png", "png", new String[] { "file", "http",
					"https" });
			registerFormat("image/bmp", "bmp", new String[] { "file", "http",
					"https" });
			registerFormat("image/x-ms-bmp", "bmp", new String[] { "file",
					"http", "https" });
			registerFormat("video/3gp", "3gp", new String[] { "file", "http",
					"https", "rtsp" });
			registerFormat("video/3gpp", "3gp", new String[] { "file", "http",
					"https", "rtsp" });
			registerFormat("video/H263", "3gp", new String[] { "file", "http",
					"https", "capture", "rtp", "rtsp" });
			registerFormat("video/H264", "3gp", new String[] { "file", "http",
					"https" });
			registerFormat("video/mp4", "3gp", new String[] { "file", "http",
					"https", "rtp", "rtsp" });
			registerFormat("video/mpg4", "3gp", new String[] { "file", "http",
					"https", "rtp", "rtsp" });
			registerFormat("video/mpe", "3gp", new String[] { "file", "http",
					"https" });
			registerFormat("video/mpg", "3gp", new String[] { "file", "http",
					"https" });
			registerFormat("video/mpeg", "3gp", new String[] { "file", "http",
					"https" });
			registerFormat("audio/wma", "wma", new String[] { "file", "http",
					"https" });
			registerFormat("audio/x-ms-wma", "wma", new String[] { "file",
					"http", "https" });

			registerFormat("video/wmv", "wmv", new String[] { "file", "http",
					"https" });
			registerFormat("video/x-ms-wmv", "wmv", new String[] { "file",
					"http", "https" });

		}
	}

	/**
	 * Throws RuntimeException when the content type is already present, so each type appears once.
	 * Protocols are linked before the format is put into the map.
	 */
	private Format registerFormat(String mimeType, String extension,
			String[] protocols) {
		Format f;

		if (formats.containsKey(mimeType)) {
			throw new RuntimeException("Format already registered : " + mimeType);
		}

		f = new Format(mimeType, extension);
		f.setProtocols(protocols);

		// Map format
		formats.put(mimeType, f);

		return f;

	}

	public String getAndroidMIME(String contentType) {
		// A two-step lookup: audio/x-wav gives wav, which is then passed to Android's MimeTypeMap,
		// and its answer is returned, including null for an unknown extension.
		return getMIMEType(getExtension(contentType));
	}

	public String getExtension(String contentType) {

		registerDefaultFormats();

		// An unregistered content type finds no Format, and this call throws NullPointerException.
		return ((Format) formats.get(contentType)).getExtension2();
	}

	public String getMIMEType(String extension) {
		// Does not use the registered table, so it needs no registration first.
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

	}

	public String[] getSupportedContentTypes(String protocol) {
		registerDefaultFormats();
		String[] contentTypes;
		// Null means every registered content type, returned in HashMap order rather than
		// registration order.
		if (protocol == null) {
			ArrayList<String> list = new ArrayList<String>();
			for (Format format : formats.values()) {
				list.add(format.mimeType);
			}
			contentTypes = list.toArray(new String[list.size()]);
		} else {
			Protocol proto = protocols.get(protocol);
			if (proto != null) {
				contentTypes = proto.getMimeTypes();
			} else {
				// An unknown protocol gives null rather than an empty array.
				contentTypes = null;
			}
		}

		return contentTypes;

	}

	public String[] getSupportedProtocols(String content) {
		registerDefaultFormats();

		String[] protos;
		// Null lists every known protocol name, in HashMap order. Otherwise the format's protocols
		// come back in the order given at registration, so video/H263 gives file, http, https,
		// capture, rtp, rtsp.
		if (content == null) {
			ArrayList<String> list = new ArrayList<String>();
			for (Protocol proto : protocols.values()) {
				list.add(proto.name);
			}
			protos = list.toArray(new String[list.size()]);
		} else {
			Format format = formats.get(content);
			if (format != null) {
				protos = format.getProtocols();
			} else {
				// An unregistered content type gives null rather than an empty array.
				protos = null;
			}
		}
		return protos;
	}

}
