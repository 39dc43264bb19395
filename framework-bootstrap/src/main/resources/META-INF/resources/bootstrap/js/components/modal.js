/*
 * Widget of the bootstrap modal component (bootstrap/modal.xhtml): opens and closes the modal by its id.
 */
function PerolaModal(idModal) {
	this.modal = function() {
		return $(document.getElementById(idModal));
	};
	this.show = function() {
		this.modal().modal('show');
	};
	this.hide = function() {
		this.modal().modal('hide');
	};
}
